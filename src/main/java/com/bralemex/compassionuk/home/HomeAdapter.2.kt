package com.bralemex.compassionuk.home

import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.home.model.hometilemodel.Message

/**
 * Chooses a view type for each message from its sub-type. RecyclerView reuses view holders by view
 * type, so each number must keep meaning a single layout.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until a list is assigned. getItemViewType dereferences it with !!, so
     * calling it before then throws.
     */
    private var messagesList: ArrayList<Message>? = null

    // Maps the message's sub-type (case-insensitive) to its view type number.
    override fun getItemViewType(position: Int): Int {
        // String?.equals returns false when the receiver is null, so a null sub-type matches no
        // branch and gets the default type 36.
        val messageSubtypeVal = messagesList!![position].subType
        // Branches are checked from top to bottom. Sub-types are distinct, so order only matters
        // for the conditional CH0_3 and ST_T3 branches, which fall to the default when their extra
        // test fails.
        return when {
            messageSubtypeVal.equals("CH1", ignoreCase = true) -> {
                0
            }
            messageSubtypeVal.equals("CH2", ignoreCase = true) -> {
                1
            }
            // This matches the hyphen spelling literally. For example, "ch-t1" gives 2, but
            // "CH_T1" matches nothing and gives 36.
            messageSubtypeVal.equals("CH-T1", ignoreCase = true) -> {
                2
            }
            messageSubtypeVal.equals("CH3", ignoreCase = true) -> {
                3
            }
            messageSubtypeVal.equals("CH4", ignoreCase = true) -> {
                4
            }
            messageSubtypeVal.equals("CH_T2", ignoreCase = true) -> {
                5
            }
            messageSubtypeVal.equals("GI3", ignoreCase = true) -> {
                6
            }
            messageSubtypeVal.equals("GI5", ignoreCase = true) -> {
                7
            }
            messageSubtypeVal.equals("GI1", ignoreCase = true) -> {
                8
            }
            messageSubtypeVal.equals("GI4", ignoreCase = true) -> {
                9
            }
            messageSubtypeVal.equals("LE1", ignoreCase = true) -> {
                10
            }
            messageSubtypeVal.equals("LE_T1", ignoreCase = true) -> {
                11
            }
            messageSubtypeVal.equals("LE_T2", ignoreCase = true) -> {
                12
            }
            messageSubtypeVal.equals("LE_T3", ignoreCase = true) -> {
                13
            }
            messageSubtypeVal.equals("PR1", ignoreCase = true) -> {
                14
            }
            messageSubtypeVal.equals("PR2", ignoreCase = true) -> {
                15
            }
            messageSubtypeVal.equals("PR_T1", ignoreCase = true) -> {
                16
            }
            messageSubtypeVal.equals("PR_T2", ignoreCase = true) -> {
                17
            }
            messageSubtypeVal.equals("CO2", ignoreCase = true) -> {
                18
            }
            messageSubtypeVal.equals("CO1", ignoreCase = true) -> {
                19
            }
            messageSubtypeVal.equals("CO3", ignoreCase = true) -> {
                20
            }
            messageSubtypeVal.equals("ST1", ignoreCase = true) -> {
                21
            }
            messageSubtypeVal.equals("ST_T1", ignoreCase = true) -> {
                22
            }
            messageSubtypeVal.equals("ST_T2", ignoreCase = true) -> {
                23
            }
            messageSubtypeVal.equals("MI1", ignoreCase = true) -> {
                24
            }
            messageSubtypeVal.equals("MI2", ignoreCase = true) -> {
                25
            }
            messageSubtypeVal.equals("GI_T1", ignoreCase = true) -> {
                26
            }
            messageSubtypeVal.equals("CO4", ignoreCase = true) -> {
                27
            }
            messageSubtypeVal.equals("GI7", ignoreCase = true) -> {
                28
            }
            messageSubtypeVal.equals("CH0", ignoreCase = true) -> {
                29
            }
            messageSubtypeVal.equals("MI0", ignoreCase = true) -> {
                30
            }

            messageSubtypeVal.equals("CH0_1", ignoreCase = true) -> {
                31
            }

            messageSubtypeVal.equals("CH0_2", ignoreCase = true) -> {
                32
            }

            // Status "2" and a missing status fall through to the default type
            messageSubtypeVal.equals("CH0_3", ignoreCase = true)
                    && messagesList?.get(position)?.child?.myCompassionStatus != null
                    && !messagesList!![position].child!!.myCompassionStatus.equals(
                "2",
                ignoreCase = true
            ) -> {
                33
            }
            messageSubtypeVal.equals("Radio", ignoreCase = true) -> {
                34
            }

            // An ST_T3 message with a null podcast gets the default type 36, not 35.
            messageSubtypeVal.equals("ST_T3", ignoreCase = true)
                    && messagesList!![position].podcast != null -> {
                35
            }

            messageSubtypeVal.equals("Load_tile1", ignoreCase = true) -> {
                37
            }
            messageSubtypeVal.equals("Load_tile2", ignoreCase = true) -> {
                38
            }
            messageSubtypeVal.equals("Load_tile3", ignoreCase = true) -> {
                39
            }
            messageSubtypeVal.equals("Load_tile4", ignoreCase = true) -> {
                40
            }
            messageSubtypeVal.equals("TR_G1", ignoreCase = true) -> {
                41
            }
            messageSubtypeVal.equals("TR_L1", ignoreCase = true) -> {
                42
            }
            messageSubtypeVal.equals("LE_T4", ignoreCase = true) -> {
                43
            }
            messageSubtypeVal.equals("CHM", ignoreCase = true) -> {
                44
            }


            else -> {
                // Every unmatched sub-type shares this type. Its number sits between 35 and 37, so
                // new types must avoid 36.
                36
            }
        }
    }


}
