/*
 * Turns an Android layout resource id plus its root view into the matching generated binding
 * object, and turns a root-view tag back into a layout id. In getDataBinder, the layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 61. A switch on that
 * number then checks the view's tag against the one string that layout accepts, and constructs the
 * binding only on a match. getLayoutId runs the other way, from a tag string to the raw R.layout
 * id, through InnerLayoutIdLookup, so its result can be passed straight back to getDataBinder.
 * convertBrIdToString names the small set of binding ids. Every table is static, filled once
 * during class initialization and only read afterwards, so the methods need no call order among
 * themselves.
 */
package com.bralemex.compassionuk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import com.bralemex.compassionuk.databinding.AboutUsFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.AccountDetailFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.ConnectFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.ContactUsFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.CurrentNeedGiftOverlayFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.CustomToolbarBindingImpl;
import com.bralemex.compassionuk.databinding.DepartureTreasureFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.DepartureYourImpactFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.DialogConfirmBindingImpl;
import com.bralemex.compassionuk.databinding.DialogImageFullviewBindingImpl;
import com.bralemex.compassionuk.databinding.DialogPdfBindingImpl;
import com.bralemex.compassionuk.databinding.DialogRateBindingImpl;
import com.bralemex.compassionuk.databinding.DiscoverMoreWebFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.DraftLetterPreviewFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LetterDelayedFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LetterFaqFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LetterFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LetterFromChildFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LoginFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.LovedFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.MapWeatherFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.MarketingPermissionFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.NewSponsorshipFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.NotificationFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.NotificationPrefFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.PaperlessFormFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.PodcastFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.ProjectFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.ReadDepartureLetterFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.ReadYourFirstLetterFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.RowGreetingCardBindingImpl;
import com.bralemex.compassionuk.databinding.RowGreetingChildBindingImpl;
import com.bralemex.compassionuk.databinding.RowH4LayoutBindingImpl;
import com.bralemex.compassionuk.databinding.RowHomeBasedItemBindingImpl;
import com.bralemex.compassionuk.databinding.RowHomeNewSponsorshipBindingImpl;
import com.bralemex.compassionuk.databinding.RowIframeLayoutBindingImpl;
import com.bralemex.compassionuk.databinding.RowInstagramBindingImpl;
import com.bralemex.compassionuk.databinding.RowNavigationBindingImpl;
import com.bralemex.compassionuk.databinding.RowNavigationBottomBindingImpl;
import com.bralemex.compassionuk.databinding.RowNewLetterBindingImpl;
import com.bralemex.compassionuk.databinding.RowNewSponsorshipBindingImpl;
import com.bralemex.compassionuk.databinding.RowNotificationBindingImpl;
import com.bralemex.compassionuk.databinding.RowPrayerPrt1BindingImpl;
import com.bralemex.compassionuk.databinding.RowPrayerPrt2BindingImpl;
import com.bralemex.compassionuk.databinding.RowRecurringChildListBindingImpl;
import com.bralemex.compassionuk.databinding.RowRecurringFaqBindingImpl;
import com.bralemex.compassionuk.databinding.RowRecurringGiftBindingImpl;
import com.bralemex.compassionuk.databinding.SponsorshipPreferenceFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.StoryFilterItemBindingImpl;
import com.bralemex.compassionuk.databinding.StoryFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.StoryPdfFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.TextLayoutBindingImpl;
import com.bralemex.compassionuk.databinding.ThankYouFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.WriteCardFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.WriteGreetingFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.WriteLetterFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.YourGiftFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.YourGivingLimitFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.YourLetterJourneyFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.YourWordFragmentBindingImpl;
import com.bralemex.compassionuk.databinding.YoutubeBlogFragmentBindingImpl;

/**
 * Maps each data-binding layout of the app to its generated binding class. The runtime reaches it
 * through androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers for the bound layouts, running from 1 to 61 without gaps. Zero must stay unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads anything not
   * above 0 as a layout this mapper does not know. Any new constant therefore has to be positive
   * and distinct from every other one.
   */
  private static final int LAYOUT_ABOUT_US_FRAGMENT = 1;
  private static final int LAYOUT_ACCOUNT_DETAIL_FRAGMENT = 2;
  private static final int LAYOUT_CONNECT_FRAGMENT = 3;
  private static final int LAYOUT_CONTACT_US_FRAGMENT = 4;
  private static final int LAYOUT_CURRENT_NEED_GIFT_OVERLAY_FRAGMENT = 5;
  private static final int LAYOUT_CUSTOM_TOOLBAR = 6;
  private static final int LAYOUT_DEPARTURE_TREASURE_FRAGMENT = 7;
  private static final int LAYOUT_DEPARTURE_YOUR_IMPACT_FRAGMENT = 8;
  /**
   * Numbers 9 to 12 belong to the dialog layouts. Like every constant here, they are only switch
   * labels and table values; they are not resource ids and are never passed to the Android
   * resource system.
   */
  private static final int LAYOUT_DIALOG_CONFIRM = 9;
  private static final int LAYOUT_DIALOG_IMAGE_FULLVIEW = 10;
  private static final int LAYOUT_DIALOG_PDF = 11;
  private static final int LAYOUT_DIALOG_RATE = 12;
  private static final int LAYOUT_DISCOVER_MORE_WEB_FRAGMENT = 13;
  private static final int LAYOUT_DRAFT_LETTER_PREVIEW_FRAGMENT = 14;
  private static final int LAYOUT_LETTER_DELAYED_FRAGMENT = 15;
  private static final int LAYOUT_LETTER_FAQ_FRAGMENT = 16;
  private static final int LAYOUT_LETTER_FRAGMENT = 17;
  private static final int LAYOUT_LETTER_FROM_CHILD_FRAGMENT = 18;
  private static final int LAYOUT_LOGIN_FRAGMENT = 19;
  private static final int LAYOUT_LOVED_FRAGMENT = 20;
  private static final int LAYOUT_MAP_WEATHER_FRAGMENT = 21;
  private static final int LAYOUT_MARKETING_PERMISSION_FRAGMENT = 22;
  private static final int LAYOUT_NEW_SPONSORSHIP_FRAGMENT = 23;
  private static final int LAYOUT_NOTIFICATION_FRAGMENT = 24;
  private static final int LAYOUT_NOTIFICATION_PREF_FRAGMENT = 25;
  private static final int LAYOUT_PAPERLESS_FORM_FRAGMENT = 26;
  private static final int LAYOUT_PODCAST_FRAGMENT = 27;
  private static final int LAYOUT_PROJECT_FRAGMENT = 28;
  private static final int LAYOUT_READ_DEPARTURE_LETTER_FRAGMENT = 29;
  private static final int LAYOUT_READ_YOUR_FIRST_LETTER_FRAGMENT = 30;
  private static final int LAYOUT_ROW_GREETING_CARD = 31;
  private static final int LAYOUT_ROW_GREETING_CHILD = 32;
  private static final int LAYOUT_ROW_H4_LAYOUT = 33;
  private static final int LAYOUT_ROW_HOME_BASED_ITEM = 34;
  private static final int LAYOUT_ROW_HOME_NEW_SPONSORSHIP = 35;
  private static final int LAYOUT_ROW_IFRAME_LAYOUT = 36;
  private static final int LAYOUT_ROW_INSTAGRAM = 37;
  private static final int LAYOUT_ROW_NAVIGATION = 38;
  private static final int LAYOUT_ROW_NAVIGATION_BOTTOM = 39;
  private static final int LAYOUT_ROW_NEW_LETTER = 40;
  private static final int LAYOUT_ROW_NEW_SPONSORSHIP = 41;
  private static final int LAYOUT_ROW_NOTIFICATION = 42;
  private static final int LAYOUT_ROW_PRAYER_PRT1 = 43;
  private static final int LAYOUT_ROW_PRAYER_PRT2 = 44;
  private static final int LAYOUT_ROW_RECURRING_CHILD_LIST = 45;
  private static final int LAYOUT_ROW_RECURRING_FAQ = 46;
  private static final int LAYOUT_ROW_RECURRING_GIFT = 47;
  private static final int LAYOUT_SPONSORSHIP_PREFERENCE_FRAGMENT = 48;
  private static final int LAYOUT_STORY_FILTER_ITEM = 49;
  private static final int LAYOUT_STORY_FRAGMENT = 50;
  private static final int LAYOUT_STORY_PDF_FRAGMENT = 51;
  private static final int LAYOUT_TEXT_LAYOUT = 52;
  private static final int LAYOUT_THANK_YOU_FRAGMENT = 53;
  private static final int LAYOUT_WRITE_CARD_FRAGMENT = 54;
  private static final int LAYOUT_WRITE_GREETING_FRAGMENT = 55;
  private static final int LAYOUT_WRITE_LETTER_FRAGMENT = 56;
  private static final int LAYOUT_YOUR_GIFT_FRAGMENT = 57;
  private static final int LAYOUT_YOUR_GIVING_LIMIT_FRAGMENT = 58;
  private static final int LAYOUT_YOUR_LETTER_JOURNEY_FRAGMENT = 59;
  private static final int LAYOUT_YOUR_WORD_FRAGMENT = 60;
  /**
   * The highest number, 61, equals the number of layouts and the initial size given to both lookup
   * tables below. Adding a layout means a new constant, a put in the static block, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_YOUTUBE_BLOG_FRAGMENT = 61;

  /**
   * Maps each R.layout id to its local number. SparseIntArray keeps its keys sorted and finds them
   * by binary search, so a lookup among 61 keys takes about six comparisons. The initial size of
   * 61 fits every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put must pair a resource id with the constant of the same layout. If two were swapped,
    // say login_fragment given LAYOUT_LOVED_FRAGMENT, getDataBinder would reach case 20, compare
    // the tag against "layout/loved_fragment_0", fail, and throw instead of building the binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.about_us_fragment, LAYOUT_ABOUT_US_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.account_detail_fragment, LAYOUT_ACCOUNT_DETAIL_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.connect_fragment, LAYOUT_CONNECT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.contact_us_fragment, LAYOUT_CONTACT_US_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.current_need_gift_overlay_fragment, LAYOUT_CURRENT_NEED_GIFT_OVERLAY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.custom_toolbar, LAYOUT_CUSTOM_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.departure_treasure_fragment, LAYOUT_DEPARTURE_TREASURE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.departure_your_impact_fragment, LAYOUT_DEPARTURE_YOUR_IMPACT_FRAGMENT);
    // The order of the puts does not affect lookups, since SparseIntArray sorts keys as they are
    // inserted. What matters is that each resource id appears once: a second put with the same key
    // would silently replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.dialog_confirm, LAYOUT_DIALOG_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.dialog_image_fullview, LAYOUT_DIALOG_IMAGE_FULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.dialog_pdf, LAYOUT_DIALOG_PDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.dialog_rate, LAYOUT_DIALOG_RATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.discover_more_web_fragment, LAYOUT_DISCOVER_MORE_WEB_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.draft_letter_preview_fragment, LAYOUT_DRAFT_LETTER_PREVIEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.letter_delayed_fragment, LAYOUT_LETTER_DELAYED_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.letter_faq_fragment, LAYOUT_LETTER_FAQ_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.letter_fragment, LAYOUT_LETTER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.letter_from_child_fragment, LAYOUT_LETTER_FROM_CHILD_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.login_fragment, LAYOUT_LOGIN_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.loved_fragment, LAYOUT_LOVED_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.map_weather_fragment, LAYOUT_MAP_WEATHER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.marketing_permission_fragment, LAYOUT_MARKETING_PERMISSION_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.new_sponsorship_fragment, LAYOUT_NEW_SPONSORSHIP_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.notification_fragment, LAYOUT_NOTIFICATION_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.notification_pref_fragment, LAYOUT_NOTIFICATION_PREF_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.paperless_form_fragment, LAYOUT_PAPERLESS_FORM_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.podcast_fragment, LAYOUT_PODCAST_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.project_fragment, LAYOUT_PROJECT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.read_departure_letter_fragment, LAYOUT_READ_DEPARTURE_LETTER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.read_your_first_letter_fragment, LAYOUT_READ_YOUR_FIRST_LETTER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_greeting_card, LAYOUT_ROW_GREETING_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_greeting_child, LAYOUT_ROW_GREETING_CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_h4_layout, LAYOUT_ROW_H4_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_home_based_item, LAYOUT_ROW_HOME_BASED_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_home_new_sponsorship, LAYOUT_ROW_HOME_NEW_SPONSORSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_iframe_layout, LAYOUT_ROW_IFRAME_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_instagram, LAYOUT_ROW_INSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_navigation, LAYOUT_ROW_NAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_navigation_bottom, LAYOUT_ROW_NAVIGATION_BOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_new_letter, LAYOUT_ROW_NEW_LETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_new_sponsorship, LAYOUT_ROW_NEW_SPONSORSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_notification, LAYOUT_ROW_NOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_prayer_prt1, LAYOUT_ROW_PRAYER_PRT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_prayer_prt2, LAYOUT_ROW_PRAYER_PRT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_recurring_child_list, LAYOUT_ROW_RECURRING_CHILD_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_recurring_faq, LAYOUT_ROW_RECURRING_FAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.row_recurring_gift, LAYOUT_ROW_RECURRING_GIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.sponsorship_preference_fragment, LAYOUT_SPONSORSHIP_PREFERENCE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.story_filter_item, LAYOUT_STORY_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.story_fragment, LAYOUT_STORY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.story_pdf_fragment, LAYOUT_STORY_PDF_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.text_layout, LAYOUT_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.thank_you_fragment, LAYOUT_THANK_YOU_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.write_card_fragment, LAYOUT_WRITE_CARD_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.write_greeting_fragment, LAYOUT_WRITE_GREETING_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.write_letter_fragment, LAYOUT_WRITE_LETTER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.your_gift_fragment, LAYOUT_YOUR_GIFT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.your_giving_limit_fragment, LAYOUT_YOUR_GIVING_LIMIT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.your_letter_journey_fragment, LAYOUT_YOUR_LETTER_JOURNEY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.your_word_fragment, LAYOUT_YOUR_WORD_FRAGMENT);
    // Last of the 61 entries. A layout listed here without a switch case falls past the switch and
    // gets null. A layout with a case but no entry here is never reached, because its lookup
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bralemex.compassionuk.R.layout.youtube_blog_fragment, LAYOUT_YOUTUBE_BLOG_FRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to a local
   * number and returns null at once if the layout is unknown. Otherwise it requires a tag on the
   * view, matches it against the layout's expected tag, and constructs the binding. Unknown ids
   * return before the view is read, so a null view only fails for known layouts, where getTag
   * throws NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0. Example: R.layout.dialog_pdf gives 11, which selects the dialog_pdf case;
    // any id not put in the static block, including ids from another package, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values are 1 to 61, so this test separates known layouts from the 0 of a miss. The
    // table never yields a negative number.
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper. It is what links the
      // inflated view to the layout the caller named.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag throws a plain RuntimeException, while a wrong tag below throws
        // IllegalArgumentException. A caller catching only IllegalArgumentException will not catch
        // this case, but catching RuntimeException covers both.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the table can return has a case, so control only
      // falls past the switch if a constant is added to the table without one, and the method then
      // returns null.
      switch (localizedLayoutId) {
        // Every case follows the same pattern: compare the tag with the one string for that
        // layout, build the binding on a match, and otherwise throw with the layout name and the
        // tag that arrived. In each case that string is "layout/", then the resource name, then
        // "_0"; no other suffix is accepted.
        case  LAYOUT_ABOUT_US_FRAGMENT: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply fails to match and reaches the throw, with no ClassCastException.
          if ("layout/about_us_fragment_0".equals(tag)) {
            // The component and view are passed to the constructor as they are; this method does
            // not check the component for null.
            return new AboutUsFragmentBindingImpl(component, view);
          }
          // The tag is joined to the message by string concatenation, so the message shows the
          // toString of whatever tag object arrived, whatever its type.
          throw new IllegalArgumentException("The tag for about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNT_DETAIL_FRAGMENT: {
          if ("layout/account_detail_fragment_0".equals(tag)) {
            return new AccountDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECT_FRAGMENT: {
          if ("layout/connect_fragment_0".equals(tag)) {
            return new ConnectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACT_US_FRAGMENT: {
          if ("layout/contact_us_fragment_0".equals(tag)) {
            return new ContactUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENT_NEED_GIFT_OVERLAY_FRAGMENT: {
          if ("layout/current_need_gift_overlay_fragment_0".equals(tag)) {
            return new CurrentNeedGiftOverlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_need_gift_overlay_fragment is invalid. Received: " + tag);
        }
        // Case 6. Names that do not end in "fragment" follow the same tag rule: custom_toolbar
        // expects "layout/custom_toolbar_0".
        case  LAYOUT_CUSTOM_TOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPARTURE_TREASURE_FRAGMENT: {
          if ("layout/departure_treasure_fragment_0".equals(tag)) {
            return new DepartureTreasureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for departure_treasure_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPARTURE_YOUR_IMPACT_FRAGMENT: {
          if ("layout/departure_your_impact_fragment_0".equals(tag)) {
            return new DepartureYourImpactFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for departure_your_impact_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_IMAGE_FULLVIEW: {
          if ("layout/dialog_image_fullview_0".equals(tag)) {
            return new DialogImageFullviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_fullview is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.dialog_pdf) with v tagged "layout/dialog_pdf_0"
        // reaches case 11 and returns a DialogPdfBindingImpl. The same call with v tagged
        // "layout/dialog_rate_0" throws, naming dialog_pdf and the received tag.
        case  LAYOUT_DIALOG_PDF: {
          if ("layout/dialog_pdf_0".equals(tag)) {
            return new DialogPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RATE: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_MORE_WEB_FRAGMENT: {
          if ("layout/discover_more_web_fragment_0".equals(tag)) {
            return new DiscoverMoreWebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_more_web_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAFT_LETTER_PREVIEW_FRAGMENT: {
          if ("layout/draft_letter_preview_fragment_0".equals(tag)) {
            return new DraftLetterPreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draft_letter_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LETTER_DELAYED_FRAGMENT: {
          if ("layout/letter_delayed_fragment_0".equals(tag)) {
            return new LetterDelayedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for letter_delayed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LETTER_FAQ_FRAGMENT: {
          if ("layout/letter_faq_fragment_0".equals(tag)) {
            return new LetterFaqFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for letter_faq_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LETTER_FRAGMENT: {
          if ("layout/letter_fragment_0".equals(tag)) {
            return new LetterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for letter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LETTER_FROM_CHILD_FRAGMENT: {
          if ("layout/letter_from_child_fragment_0".equals(tag)) {
            return new LetterFromChildFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for letter_from_child_fragment is invalid. Received: " + tag);
        }
        // Case 19. Every case block ends in a return or a throw, so no case falls through into the
        // next one, even though no break statements are written.
        case  LAYOUT_LOGIN_FRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOVED_FRAGMENT: {
          if ("layout/loved_fragment_0".equals(tag)) {
            return new LovedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loved_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAP_WEATHER_FRAGMENT: {
          if ("layout/map_weather_fragment_0".equals(tag)) {
            return new MapWeatherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_weather_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETING_PERMISSION_FRAGMENT: {
          if ("layout/marketing_permission_fragment_0".equals(tag)) {
            return new MarketingPermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEW_SPONSORSHIP_FRAGMENT: {
          if ("layout/new_sponsorship_fragment_0".equals(tag)) {
            return new NewSponsorshipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sponsorship_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATION_FRAGMENT: {
          if ("layout/notification_fragment_0".equals(tag)) {
            return new NotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
        }
        // Case 25. equals compares whole strings, so the tags of notification_fragment and
        // notification_pref_fragment never match each other's case, and a shared start such as
        // "layout/notification_" is not enough.
        case  LAYOUT_NOTIFICATION_PREF_FRAGMENT: {
          if ("layout/notification_pref_fragment_0".equals(tag)) {
            return new NotificationPrefFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_pref_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERLESS_FORM_FRAGMENT: {
          if ("layout/paperless_form_fragment_0".equals(tag)) {
            return new PaperlessFormFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paperless_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCAST_FRAGMENT: {
          if ("layout/podcast_fragment_0".equals(tag)) {
            return new PodcastFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECT_FRAGMENT: {
          if ("layout/project_fragment_0".equals(tag)) {
            return new ProjectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READ_DEPARTURE_LETTER_FRAGMENT: {
          if ("layout/read_departure_letter_fragment_0".equals(tag)) {
            return new ReadDepartureLetterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_departure_letter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READ_YOUR_FIRST_LETTER_FRAGMENT: {
          if ("layout/read_your_first_letter_fragment_0".equals(tag)) {
            return new ReadYourFirstLetterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_your_first_letter_fragment is invalid. Received: " + tag);
        }
        // The row layouts from here on go through exactly the same steps as the fragment and
        // dialog layouts. The mapper treats every layout root alike, whatever kind of screen or
        // item it is.
        case  LAYOUT_ROW_GREETING_CARD: {
          if ("layout/row_greeting_card_0".equals(tag)) {
            return new RowGreetingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_greeting_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_GREETING_CHILD: {
          if ("layout/row_greeting_child_0".equals(tag)) {
            return new RowGreetingChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_greeting_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_H4_LAYOUT: {
          if ("layout/row_h4_layout_0".equals(tag)) {
            return new RowH4LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_h4_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_HOME_BASED_ITEM: {
          if ("layout/row_home_based_item_0".equals(tag)) {
            return new RowHomeBasedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_based_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_HOME_NEW_SPONSORSHIP: {
          if ("layout/row_home_new_sponsorship_0".equals(tag)) {
            return new RowHomeNewSponsorshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_new_sponsorship is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_IFRAME_LAYOUT: {
          if ("layout/row_iframe_layout_0".equals(tag)) {
            return new RowIframeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_iframe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_INSTAGRAM: {
          if ("layout/row_instagram_0".equals(tag)) {
            return new RowInstagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_NAVIGATION: {
          if ("layout/row_navigation_0".equals(tag)) {
            return new RowNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_NAVIGATION_BOTTOM: {
          if ("layout/row_navigation_bottom_0".equals(tag)) {
            return new RowNavigationBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_NEW_LETTER: {
          if ("layout/row_new_letter_0".equals(tag)) {
            return new RowNewLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_new_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_NEW_SPONSORSHIP: {
          if ("layout/row_new_sponsorship_0".equals(tag)) {
            return new RowNewSponsorshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_new_sponsorship is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_NOTIFICATION: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        // The two prayer rows, 43 and 44, are separate layouts with separate tags. A view inflated
        // from one fails the tag test of the other and throws.
        case  LAYOUT_ROW_PRAYER_PRT1: {
          if ("layout/row_prayer_prt1_0".equals(tag)) {
            return new RowPrayerPrt1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_prayer_prt1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_PRAYER_PRT2: {
          if ("layout/row_prayer_prt2_0".equals(tag)) {
            return new RowPrayerPrt2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_prayer_prt2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_RECURRING_CHILD_LIST: {
          if ("layout/row_recurring_child_list_0".equals(tag)) {
            return new RowRecurringChildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recurring_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_RECURRING_FAQ: {
          if ("layout/row_recurring_faq_0".equals(tag)) {
            return new RowRecurringFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recurring_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ROW_RECURRING_GIFT: {
          if ("layout/row_recurring_gift_0".equals(tag)) {
            return new RowRecurringGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recurring_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHIP_PREFERENCE_FRAGMENT: {
          if ("layout/sponsorship_preference_fragment_0".equals(tag)) {
            return new SponsorshipPreferenceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsorship_preference_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORY_FILTER_ITEM: {
          if ("layout/story_filter_item_0".equals(tag)) {
            return new StoryFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORY_FRAGMENT: {
          if ("layout/story_fragment_0".equals(tag)) {
            return new StoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORY_PDF_FRAGMENT: {
          if ("layout/story_pdf_fragment_0".equals(tag)) {
            return new StoryPdfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_pdf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXT_LAYOUT: {
          if ("layout/text_layout_0".equals(tag)) {
            return new TextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THANK_YOU_FRAGMENT: {
          if ("layout/thank_you_fragment_0".equals(tag)) {
            return new ThankYouFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thank_you_fragment is invalid. Received: " + tag);
        }
        // Each call constructs a new binding with new, so two calls for the same view return two
        // distinct objects. This mapper keeps no cache.
        case  LAYOUT_WRITE_CARD_FRAGMENT: {
          if ("layout/write_card_fragment_0".equals(tag)) {
            return new WriteCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WRITE_GREETING_FRAGMENT: {
          if ("layout/write_greeting_fragment_0".equals(tag)) {
            return new WriteGreetingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_greeting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WRITE_LETTER_FRAGMENT: {
          if ("layout/write_letter_fragment_0".equals(tag)) {
            return new WriteLetterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_letter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOUR_GIFT_FRAGMENT: {
          if ("layout/your_gift_fragment_0".equals(tag)) {
            return new YourGiftFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_gift_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOUR_GIVING_LIMIT_FRAGMENT: {
          if ("layout/your_giving_limit_fragment_0".equals(tag)) {
            return new YourGivingLimitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_giving_limit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOUR_LETTER_JOURNEY_FRAGMENT: {
          if ("layout/your_letter_journey_fragment_0".equals(tag)) {
            return new YourLetterJourneyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_letter_journey_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOUR_WORD_FRAGMENT: {
          if ("layout/your_word_fragment_0".equals(tag)) {
            return new YourWordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_word_fragment is invalid. Received: " + tag);
        }
        // Case 61, the highest constant. Once this block ends the switch is done, and every path
        // through a matched case has already returned or thrown.
        case  LAYOUT_YOUTUBE_BLOG_FRAGMENT: {
          if ("layout/youtube_blog_fragment_0".equals(tag)) {
            return new YoutubeBlogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for youtube_blog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id the table does not know, or for a table value that has no case.
    // Null tells the caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout given as several root views. Both branches return null, so for any input
   * (null, empty or filled) and any layoutId, this mapper builds no binding from a root array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are tested before anything else; the result is the same null the
    // filled case gets below.
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the R.layout id. A null tag and any unknown tag both
   * give 0, which getDataBinder then treats as a miss and answers with null rather than a binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching the map, so it also does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the map is
    // built on the first lookup and not when this mapper loads. Matching is exact and
    // case-sensitive: "layout/login_fragment_0" hits, while "layout/login_fragment_1" or a
    // trailing space misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. Testing for null before unboxing turns a miss into 0 instead
    // of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a local binding id. Only ids 0 to 3 are known; any other, such as 4 or -1,
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 1 gives "data", 2 gives "isselected" and 3 gives "selected". The last two are
    // separate entries that differ only by the leading "is".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its static block runs on the first call of convertBrIdToString rather than when
   * the outer class loads, and the array is not written after that.
   */
  private static class InnerBrLookup {
    /**
     * The initial size of 4 matches the four ids, 0 to 3, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all" and the others follow as 1, 2 and 3. SparseArray keeps keys sorted, so
      // insertion order does not affect lookups.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isselected");
      sKeys.put(3, "selected");
    }
  }

  /**
   * Holder for the tag-to-layout map that only getLayoutId reads, filled on first use like
   * InnerBrLookup. Its keys are the same 61 tag strings the switch in getDataBinder compares
   * against, so a tag renamed in one place but not the other makes getLayoutId and getDataBinder
   * disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested size of 61 up to a 64-slot table. At the default load factor of
     * 0.75 that table resizes past 48 entries, so inserting all 61 grows it once to 128 slots;
     * lookups give the same results either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is "layout/", then the resource name, then "_0", the same form the switch
      // expects. Each value is the raw R.layout id, not the local number 1 to 61; getDataBinder
      // makes that second translation itself.
      sKeys.put("layout/about_us_fragment_0", com.bralemex.compassionuk.R.layout.about_us_fragment);
      sKeys.put("layout/account_detail_fragment_0", com.bralemex.compassionuk.R.layout.account_detail_fragment);
      sKeys.put("layout/connect_fragment_0", com.bralemex.compassionuk.R.layout.connect_fragment);
      sKeys.put("layout/contact_us_fragment_0", com.bralemex.compassionuk.R.layout.contact_us_fragment);
      sKeys.put("layout/current_need_gift_overlay_fragment_0", com.bralemex.compassionuk.R.layout.current_need_gift_overlay_fragment);
      sKeys.put("layout/custom_toolbar_0", com.bralemex.compassionuk.R.layout.custom_toolbar);
      sKeys.put("layout/departure_treasure_fragment_0", com.bralemex.compassionuk.R.layout.departure_treasure_fragment);
      sKeys.put("layout/departure_your_impact_fragment_0", com.bralemex.compassionuk.R.layout.departure_your_impact_fragment);
      sKeys.put("layout/dialog_confirm_0", com.bralemex.compassionuk.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_image_fullview_0", com.bralemex.compassionuk.R.layout.dialog_image_fullview);
      sKeys.put("layout/dialog_pdf_0", com.bralemex.compassionuk.R.layout.dialog_pdf);
      sKeys.put("layout/dialog_rate_0", com.bralemex.compassionuk.R.layout.dialog_rate);
      sKeys.put("layout/discover_more_web_fragment_0", com.bralemex.compassionuk.R.layout.discover_more_web_fragment);
      sKeys.put("layout/draft_letter_preview_fragment_0", com.bralemex.compassionuk.R.layout.draft_letter_preview_fragment);
      sKeys.put("layout/letter_delayed_fragment_0", com.bralemex.compassionuk.R.layout.letter_delayed_fragment);
      sKeys.put("layout/letter_faq_fragment_0", com.bralemex.compassionuk.R.layout.letter_faq_fragment);
      sKeys.put("layout/letter_fragment_0", com.bralemex.compassionuk.R.layout.letter_fragment);
      sKeys.put("layout/letter_from_child_fragment_0", com.bralemex.compassionuk.R.layout.letter_from_child_fragment);
      sKeys.put("layout/login_fragment_0", com.bralemex.compassionuk.R.layout.login_fragment);
      sKeys.put("layout/loved_fragment_0", com.bralemex.compassionuk.R.layout.loved_fragment);
      sKeys.put("layout/map_weather_fragment_0", com.bralemex.compassionuk.R.layout.map_weather_fragment);
      sKeys.put("layout/marketing_permission_fragment_0", com.bralemex.compassionuk.R.layout.marketing_permission_fragment);
      sKeys.put("layout/new_sponsorship_fragment_0", com.bralemex.compassionuk.R.layout.new_sponsorship_fragment);
      sKeys.put("layout/notification_fragment_0", com.bralemex.compassionuk.R.layout.notification_fragment);
      sKeys.put("layout/notification_pref_fragment_0", com.bralemex.compassionuk.R.layout.notification_pref_fragment);
      sKeys.put("layout/paperless_form_fragment_0", com.bralemex.compassionuk.R.layout.paperless_form_fragment);
      sKeys.put("layout/podcast_fragment_0", com.bralemex.compassionuk.R.layout.podcast_fragment);
      sKeys.put("layout/project_fragment_0", com.bralemex.compassionuk.R.layout.project_fragment);
      sKeys.put("layout/read_departure_letter_fragment_0", com.bralemex.compassionuk.R.layout.read_departure_letter_fragment);
      sKeys.put("layout/read_your_first_letter_fragment_0", com.bralemex.compassionuk.R.layout.read_your_first_letter_fragment);
      sKeys.put("layout/row_greeting_card_0", com.bralemex.compassionuk.R.layout.row_greeting_card);
      sKeys.put("layout/row_greeting_child_0", com.bralemex.compassionuk.R.layout.row_greeting_child);
      sKeys.put("layout/row_h4_layout_0", com.bralemex.compassionuk.R.layout.row_h4_layout);
      sKeys.put("layout/row_home_based_item_0", com.bralemex.compassionuk.R.layout.row_home_based_item);
      sKeys.put("layout/row_home_new_sponsorship_0", com.bralemex.compassionuk.R.layout.row_home_new_sponsorship);
      sKeys.put("layout/row_iframe_layout_0", com.bralemex.compassionuk.R.layout.row_iframe_layout);
      sKeys.put("layout/row_instagram_0", com.bralemex.compassionuk.R.layout.row_instagram);
      sKeys.put("layout/row_navigation_0", com.bralemex.compassionuk.R.layout.row_navigation);
      sKeys.put("layout/row_navigation_bottom_0", com.bralemex.compassionuk.R.layout.row_navigation_bottom);
      sKeys.put("layout/row_new_letter_0", com.bralemex.compassionuk.R.layout.row_new_letter);
      sKeys.put("layout/row_new_sponsorship_0", com.bralemex.compassionuk.R.layout.row_new_sponsorship);
      sKeys.put("layout/row_notification_0", com.bralemex.compassionuk.R.layout.row_notification);
      sKeys.put("layout/row_prayer_prt1_0", com.bralemex.compassionuk.R.layout.row_prayer_prt1);
      sKeys.put("layout/row_prayer_prt2_0", com.bralemex.compassionuk.R.layout.row_prayer_prt2);
      sKeys.put("layout/row_recurring_child_list_0", com.bralemex.compassionuk.R.layout.row_recurring_child_list);
      sKeys.put("layout/row_recurring_faq_0", com.bralemex.compassionuk.R.layout.row_recurring_faq);
      sKeys.put("layout/row_recurring_gift_0", com.bralemex.compassionuk.R.layout.row_recurring_gift);
      sKeys.put("layout/sponsorship_preference_fragment_0", com.bralemex.compassionuk.R.layout.sponsorship_preference_fragment);
      sKeys.put("layout/story_filter_item_0", com.bralemex.compassionuk.R.layout.story_filter_item);
      sKeys.put("layout/story_fragment_0", com.bralemex.compassionuk.R.layout.story_fragment);
      sKeys.put("layout/story_pdf_fragment_0", com.bralemex.compassionuk.R.layout.story_pdf_fragment);
      sKeys.put("layout/text_layout_0", com.bralemex.compassionuk.R.layout.text_layout);
      sKeys.put("layout/thank_you_fragment_0", com.bralemex.compassionuk.R.layout.thank_you_fragment);
      sKeys.put("layout/write_card_fragment_0", com.bralemex.compassionuk.R.layout.write_card_fragment);
      sKeys.put("layout/write_greeting_fragment_0", com.bralemex.compassionuk.R.layout.write_greeting_fragment);
      sKeys.put("layout/write_letter_fragment_0", com.bralemex.compassionuk.R.layout.write_letter_fragment);
      sKeys.put("layout/your_gift_fragment_0", com.bralemex.compassionuk.R.layout.your_gift_fragment);
      sKeys.put("layout/your_giving_limit_fragment_0", com.bralemex.compassionuk.R.layout.your_giving_limit_fragment);
      sKeys.put("layout/your_letter_journey_fragment_0", com.bralemex.compassionuk.R.layout.your_letter_journey_fragment);
      sKeys.put("layout/your_word_fragment_0", com.bralemex.compassionuk.R.layout.your_word_fragment);
      // Final entry. The map now holds 61 keys, one per constant declared at the top, and no two
      // keys share a value.
      sKeys.put("layout/youtube_blog_fragment_0", com.bralemex.compassionuk.R.layout.youtube_blog_fragment);
    }
  }
}
