package com.bralemex.compassionuk.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.databinding.RowAudioTitleBinding
import com.bralemex.compassionuk.databinding.RowCh02Binding
import com.bralemex.compassionuk.databinding.RowGiftGiT1Binding
import com.bralemex.compassionuk.databinding.RowGiftTrackerBinding
import com.bralemex.compassionuk.databinding.RowLeT4Binding
import com.bralemex.compassionuk.databinding.RowLetterLe1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet1Binding
import com.bralemex.compassionuk.databinding.RowLetterLet2Binding
import com.bralemex.compassionuk.databinding.RowLetterTrackerBinding
import com.bralemex.compassionuk.databinding.RowLoadTile1Binding
import com.bralemex.compassionuk.databinding.RowLoadTile2Binding
import com.bralemex.compassionuk.databinding.RowLoadTile3Binding
import com.bralemex.compassionuk.databinding.RowLoadTile4Binding
import com.bralemex.compassionuk.databinding.RowMiscMi0Binding
import com.bralemex.compassionuk.databinding.RowMiscMi1Binding
import com.bralemex.compassionuk.databinding.RowMiscMi2Binding
import com.bralemex.compassionuk.databinding.RowNewSponsorshipBinding
import com.bralemex.compassionuk.databinding.RowPrayerPr1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPr2Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt1Binding
import com.bralemex.compassionuk.databinding.RowPrayerPrt2Binding
import com.bralemex.compassionuk.databinding.RowStT3Binding
import com.bralemex.compassionuk.databinding.RowStorySt1Binding
import com.bralemex.compassionuk.databinding.RowStoryStT1Binding

// View holders for the home feed rows; each binds its row layout to the item view
// and exposes that binding.
class HomeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The binding is created once, when the holder is constructed. A recycled holder reuses these
     * views instead of looking them up on every bind. bind() checks the layout's required view ids
     * and throws if the item view was inflated from a different layout.
     */
    inner class WelcomeChildHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowCh02Binding.bind(itemView)
    }


    /**
     * Being inner, every holder keeps a reference to its HomeAdapter instance, so holders cannot
     * be created without one.
     */
    inner class PrayerPR1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowPrayerPr1Binding.bind(itemView)
    }
    inner class PrayerPR2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowPrayerPr2Binding.bind(itemView)
    }
    inner class PrayerPRT1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowPrayerPrt1Binding.bind(itemView)
    }

    inner class PrayerPRT2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowPrayerPrt2Binding.bind(itemView)
    }


    inner class PodcastHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowStT3Binding.bind(itemView)
    }

    inner class LET4Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowLeT4Binding.bind(itemView)
    }

    inner class RadioHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowAudioTitleBinding.bind(itemView)
    }

    inner class GiftGIT1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftGiT1Binding.bind(itemView)
    }

    inner class MiscM1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi1Binding.bind(itemView)
    }

    inner class MiscMI0(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi0Binding.bind(itemView)
    }

    inner class MiscMI2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowMiscMi2Binding.bind(itemView)
    }


    inner class StorySTT1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }

    /**
     * StorySTT2 binds the same row layout as StorySTT1, so its item view must be inflated from
     * that layout. Only the holder type tells the two rows apart.
     */
    inner class StorySTT2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowStoryStT1Binding.bind(itemView)
    }

    inner class StoryST1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowStorySt1Binding.bind(itemView)
    }

    /**
     * Each holder type here must be paired with its matching row layout wherever item views are
     * inflated. A mismatch fails in bind() at holder creation, not at display time.
     */
    inner class LetterTrackerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterTrackerBinding.bind(itemView)
    }

    inner class GiftTrackerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowGiftTrackerBinding.bind(itemView)
    }

    inner class LoadTile1Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile1Binding.bind(itemView)
    }

    inner class LoadTile2Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = RowLoadTile2Binding.bind(itemView)
    }

    inner class LoadTile3Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile3Binding.bind(itemView)
    }

    inner class LoadTile4Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLoadTile4Binding.bind(itemView)
    }

    inner class LetterLE1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterLe1Binding.bind(itemView)
    }

    /**
     * LetterLET3 binds the same row layout as LetterLE1, so its item view must come from that
     * layout. Both holders expose an identical binding type.
     */
    inner class LetterLET3(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterLe1Binding.bind(itemView)
    }

    inner class NewSponsorship(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowNewSponsorshipBinding.bind(itemView)
    }

    inner class LetterLET1(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterLet1Binding.bind(itemView)
    }

    inner class LetterLET2(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding =RowLetterLet2Binding.bind(itemView)
    }

}
