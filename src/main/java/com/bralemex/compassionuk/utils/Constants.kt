/*
 * Holds one process-wide object of mutable values: three boolean flags that start false, a long
 * set of string labels and two nested groups of compile-time constants. The object is created on
 * first access, and every reader then shares that one instance. Because the labels are `var`, any
 * code can reassign one, and later reads anywhere see the new value. Nothing is persisted, so
 * every value and flag returns to its initial state when the process restarts.
 */
package com.bralemex.compassionuk.utils

object Constants {
    /**
     * The three flags are shared in-memory state. Setting one to true stays in effect for the life
     * of the process, or until code sets it back to false.
     */
    var tabLetDialogDismiss = false
    var giftFeedbackDismiss = false
    var letterFeedbackDismiss = false
    @JvmField
    var my_hub = "HomeHub"
    var about_us = "About"
    var account_detail = "Account Details"
    /**
     * `address_form` and `change_address` hold the same string, and so do `go_paperless` and
     * `go_paperless_form`. A consumer that receives only the string cannot tell which of the pair
     * it came from.
     */
    var address_form = "Account Postal"
    var change_address = "Account Postal"
    var change_email = "Account Email"
    var change_name = "Account Name"
    var change_password = "Account Password"
    var change_phone = "Account Phone"
    var change_username = "Account Username"
    var gift_aid = "GiftAid"
    var gift_aid_web = "GiftAidWeb"
    var go_paperless = "Paperless"
    var image_crop = "ImageCrop"
    var go_paperless_form = "Paperless"
    var sponsorship_preference =
        "Account Sponsorship Preferences"
    var main_activity = "MainActivity"
    var splash_activity = "SplashScreen"
    var app_info = "About App Version"
    var christmas_landing = "Christmas Hub"
    var christmas_greeting_card =
        "Christmas Greeting Design"
    var christmas_greeting_child =
        "Christmas Greeting Child"
    var christmas_preview_greeting =
        "Christmas Greeting Preview"
    var christmas_thankyou_greeting =
        "Christmas Thank You"
    var christmas_write_greeting =
        "Christmas Greeting Write"
    var contact_us = "Contact"
    var faq = "App FAQs"
    var privacy_policy = "Privacy"
    var help = "Feedback"
    var give_gift = "Donation Hub"
    var your_gift = "Donation Confirmation"
    var donation_thank_you = "Donation Thank you"
    var letter_from_child = "Beneficiary Letters"
    var letter_pdf = "Supporter Letters"
    var my_letter = "Letter Hub"
    var preview = "Letter Preview"
    var letter_thank_you = "Letter Thank You"
    var write_card = "Card Templates"
    var write_note = "Short Note"
    var forgot_password = "Forgot Password"
    var forgot_username = "Forgot Username"
    var login = "Login"
    var loved = "Loved & Prayed"
    var marketing_preferences =
        "Account Marketing Permissions"
    var my_child = "ChildSelector"
    var my_photo = "Child Photo"
    var my_prayer_points = "Prayer Point"
    var compass = "Compass"
    var map_weather = "Map Weather"
    var my_community = "Child Community"
    var my_project = "Child Project"
    var learning = "Child Learning"
    var my_family = "Child Life"
    var notification = "Notification Centre"
    var notification_preference =
        "Account Notification Preferences"
    var prayer = "Prayer"
    var community = "Welcome Live"
    var connect_deeper_pdf =
        "Connect HWSYM"
    var connect = "Welcome Connect"
    var discover_more_web =
        "Welcome DiscoverMor eWeb"
    var faq_web = "Welcome Faq Web"
    var graduate = "Graduate Stories"
    var letter_faq = "Letter FAQs"
    var letter = "Welcome Hello"
    var letter_writing_tips =
        "Writing Tips"
    var meet_faq = "Meet FAQs"
    var meet = "Welcome Meet"
    var welcome_prayer = "Welcome Pray"
    var read_first_letter = "Read"
    var send_first_letter = "Send"
    var send_letter_preview = "Preview"
    var thankyou = "Welcome Thank you"
    var where_live_faq =
        "Live FAQs"
    var writing_tip_web =
        "Letter Testimonials"
    var your_letter_journey = "Your Letter"
    var your_word_treasure =
        "Your Word Treasure"
    var new_sponsorship = "New Sponsorship"
    var sponsoring = "Child Hub"
    var welcome_journey = "Welcome Home"

    //VIDEOS
    var welcome_video_player = "Welcome Video Player"
    var story = "Story"
    var video = "Video"
    var country_update = "Country Update"
    var project_update = "Project Update"
    @JvmField
    var compassion_welcome_tour = "Welcome Tour"
    @JvmField
    var meet_video = "Meet Video"
    @JvmField
    var your_letter_video = "YourLetterVideo"
    @JvmField
    var connect_video = "Connect Video"
    var instagram = "Instagram"
    var version_upgrade = "Version Upgrade"

    //Departure
    var departure_journey = "Departure Journey"
    var departure_landing = "Departure Landing"
    var departure_reason = "Departure Reason"
    var departure_impact = "Departure Impact"
    var departure_certificate_download = "Departure Certificate Download"
    var departure_photos = "Departure Photos"
    var departure_your_letters = "Departure Your Letters"
    var departure_read_farewell_letter = "Departure Read Farewell Letter"
    var departure_send_farewell_letter = "Departure Send Farewell Letter"
    var departure_pray = "Departure Pray"
    var departure_farewell_letter_tips = "Departure Farewell Letter Tips"
    var departure_letter_faq = "Departure Letter FAQs"
    var departure_gifts = "Departure Gifts"
    var departure_see_the_difference = "Departure See the Difference"
    var departure_farewell_gift = "Departure Farewell Gift"
    var departure_gift_thank_you = "Departure Gift Thank You"
    var departure_thank_you = "Departure Thank You"
    var departure_faq = "Departure FAQs"

    //Recurring Gift's
    var recurring_gift = "Recurring Gifts"
    var recurring_gifts_set_up_christmas = "Recurring Gift Set Up Christmas"
    var recurring_gifts_set_up_birthday = "Recurring Gift Set Up Birthday"


    var account_annual_gifts = "Account Annual Gifts"
    var account_giving_faq = "Account Giving FAQs"
    var premier_radio = "Premier Radio"
    var podcast = "Podcast"
    var stories_n_prayer = "Stories & Prayers"

    @JvmField
    var story_web = " (Story Web)"
    var story_pdf = " (Story Pdf)"
    var hero_web = "(Hero Web)"

    var gift_tracker_overview = "Gift Tracker Overview"
    /**
     * The step label ends with a trailing space, so appending a number reads cleanly. For example,
     * "Gift Tracker Step " + 2 gives "Gift Tracker Step 2". `letter_tracker_step` follows the same
     * pattern.
     */
    var gift_tracker_step = "Gift Tracker Step "
    var gift_learn_more = "Gift Tracker Learn More"
    var gift_tracker_faq = "Gift Tracker FAQ"

    var letter_tracker_step = "Letter Tracker Step "
    var letter_learn_more = "Letter Tracker Learn More"
    var letter_delay = "Letter Delay"
    var letter_tracker_faq = "Letter Tracker FAQ"

    var gift_letter_feedback = "Gift/Letter Feedback"

    /**
     * `internal` limits these constants to the same module. As `const val`, each value is inlined
     * at the places that use it, so changing one needs those callers recompiled.
     */
    internal interface NOTIFICATION_ID {
        companion object {
            /**
             * The single notification identifier, 101.
             */
            const val FOREGROUND_SERVICE = 101
        }
    }

    /**
     * The seven action strings are all distinct. Code that compares an incoming action against
     * them can match at most one.
     */
    internal interface ACTION {
        companion object {
            const val MAIN_ACTION = "action.main"
            const val PREV_ACTION = "action.prev"
            const val PLAY_ACTION = "action.play"
            const val NEXT_ACTION = "action.next"
            const val PAUSE_ACTION = "action.pause"
            const val STARTFOREGROUND_ACTION = "action.startforeground"
            const val STOPFOREGROUND_ACTION = "action.stopforeground"
        }
    }
}
