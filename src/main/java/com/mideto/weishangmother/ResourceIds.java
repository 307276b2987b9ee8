/*
 * Holds the integer identifiers that other code uses to name animations, attributes, colors,
 * dimensions, drawables, views, layouts, one raw resource, strings, styles, styleable attribute
 * sets and arrays, with one nested class per kind. Every int field is a static final field with a
 * constant initializer, so Java compiles its number straight into each class that references it; a
 * changed value only reaches callers after they are recompiled. The StyleableIds arrays repeat
 * AttrIds values in hex, and their index constants give each attribute's position in its array, so
 * those two classes have to be edited together.
 */
package com.mideto.weishangmother;

/**
 * Acts only as a namespace: it has no fields or methods of its own, and each member is a public
 * static final nested class that groups one kind of identifier, so callers write
 * ResourceIds.ColorIds.bg_red and never create an instance.
 */
public final class ResourceIds {

    /**
     * Animation identifiers, declared alphabetically; the values rise by one per line, from
     * 2130968576 at custom_item_anim to 2130968606 at umeng_socialize_slide_out_from_bottom, which
     * makes 31 entries. Here the numeric order and the name order agree, so a new name inserted
     * mid-list would break that pattern unless the later values shifted too.
     */
    public static final class AnimIds {

        public static final int custom_item_anim = 2130968576;
        public static final int dt_fade_scale_in = 2130968577;
        public static final int dt_fade_scale_out = 2130968578;
        public static final int dt_slide_in_from_left = 2130968579;
        public static final int dt_slide_in_from_right = 2130968580;
        public static final int dt_slide_out_to_left = 2130968581;
        public static final int dt_slide_out_to_right = 2130968582;
        public static final int layout_animation = 2130968583;
        public static final int left_in = 2130968584;
        public static final int left_out = 2130968585;
        public static final int progress_animation = 2130968586;
        public static final int push_bottom_in = 2130968587;
        public static final int push_bottom_out = 2130968588;
        public static final int right_in = 2130968589;
        public static final int right_out = 2130968590;
        public static final int shake_umeng_socialize_cycle_5 = 2130968591;
        public static final int shake_umeng_socialize_dlg_alpha = 2130968592;
        public static final int shake_umeng_socialize_dlg_scale = 2130968593;
        public static final int shake_umeng_socialize_edit_anim = 2130968594;
        public static final int shake_umeng_socialize_imageview_rotate = 2130968595;
        public static final int shake_umeng_socialize_scrshot_dlg = 2130968596;
        public static final int slide_in_from_bottom = 2130968597;
        public static final int slide_in_from_top = 2130968598;
        public static final int slide_out_to_bottom = 2130968599;
        public static final int slide_out_to_top = 2130968600;
        public static final int umeng_socialize_fade_in = 2130968601;
        public static final int umeng_socialize_fade_out = 2130968602;
        public static final int umeng_socialize_shareboard_animation_in = 2130968603;
        public static final int umeng_socialize_shareboard_animation_out = 2130968604;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968605;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968606;
    }

    /**
     * Attribute identifiers, declared in neither name order nor value order; they span 2130771968
     * to 2130772014, 47 fields. Most of them come back in hex inside the StyleableIds arrays:
     * 2130771968 is written there as 0x7f010000, and each other value appears as that base plus
     * its offset. For example, 2130771977 is 0x7f010009. Any value changed here must be changed in
     * its array as well.
     */
    public static final class AttrIds {

        /**
         * Written 0x7f010011, the only element of StyleableIds.ConvenientBanner, so it is read at
         * index ConvenientBanner_canLoop = 0.
         */
        public static final int canLoop = 2130771985;

        /**
         * Written 0x7f010012, the last of the four elements of StyleableIds.HorizontalListView. It
         * comes after three entries that this class does not declare, which is why
         * HorizontalListView_dividerWidth is 3 and not 0.
         */
        public static final int dividerWidth = 2130771986;

        /**
         * Written 0x7f01000e (2130771981 + 1) in StyleableIds.CircleImageView, so
         * CircleImageView_civ_border_color is 1; it sorts after civ_border_width because its value
         * is one higher.
         */
        public static final int civ_border_color = 2130771982;

        /**
         * Written 0x7f01000f, the third CircleImageView element, so
         * CircleImageView_civ_border_overlay is 2.
         */
        public static final int civ_border_overlay = 2130771983;

        /**
         * The smallest of the four civ_ values (2130771981 = 0x7f01000d), so it heads
         * StyleableIds.CircleImageView and CircleImageView_civ_border_width is 0, even though this
         * name is declared third here.
         */
        public static final int civ_border_width = 2130771981;

        /**
         * Written 0x7f010010, the largest civ_ value, so it is the last CircleImageView element,
         * at CircleImageView_civ_fill_color = 3.
         */
        public static final int civ_fill_color = 2130771984;

        /**
         * Written 0x7f010016, the fourth element of StyleableIds.FlowLayout, read through
         * FlowLayout_debugDraw = 3.
         */
        public static final int debugDraw = 2130771990;

        public static final int dividerPadding = 2130771995;

        /**
         * Written 0x7f010013 as element 0 of StyleableIds.FlowLayout. It differs from
         * layout_horizontalSpacing, which belongs to the separate FlowLayout_LayoutParams array
         * and has its own value 2130771992.
         */
        public static final int horizontalSpacing = 2130771987;

        /**
         * Written 0x7f010018 in StyleableIds.FlowLayout_LayoutParams, so
         * FlowLayout_LayoutParams_layout_horizontalSpacing is 1. It is not in the FlowLayout
         * array, despite sharing the word horizontalSpacing with the field two entries up.
         */
        public static final int layout_horizontalSpacing = 2130771992;

        /**
         * The lowest of the three layout_ values (2130771991 = 0x7f010017), so it is element 0 of
         * FlowLayout_LayoutParams.
         */
        public static final int layout_newLine = 2130771991;

        /**
         * Written 0x7f010019, the last element of FlowLayout_LayoutParams, at index
         * FlowLayout_LayoutParams_layout_verticalSpacing = 2.
         */
        public static final int layout_verticalSpacing = 2130771993;

        /**
         * Written 0x7f010015, the third FlowLayout element, so FlowLayout_orientation is 2.
         */
        public static final int orientation = 2130771989;

        public static final int showDividers = 2130771994;

        /**
         * Written 0x7f010014, right after horizontalSpacing in StyleableIds.FlowLayout, so
         * FlowLayout_verticalSpacing is 1.
         */
        public static final int verticalSpacing = 2130771988;

        /**
         * Written 0x7f01001d in StyleableIds.PullToRefresh. Every index in that array is its value
         * minus 2130771996, here 2130771997 − 2130771996 = 1, which is
         * PullToRefresh_ptrHeaderBackground.
         */
        public static final int ptrHeaderBackground = 2130771997;

        /**
         * Written 0x7f01002c; 2130772012 − 2130771996 gives index 16 in PullToRefresh, matching
         * PullToRefresh_ptrAdapterViewBackground.
         */
        public static final int ptrAdapterViewBackground = 2130772012;

        /**
         * Written 0x7f010028; 2130772008 − 2130771996 = 12, the value of
         * PullToRefresh_ptrAnimationStyle.
         */
        public static final int ptrAnimationStyle = 2130772008;

        /**
         * Written 0x7f010022; offset 6 from the first PullToRefresh element, so
         * PullToRefresh_ptrDrawable is 6.
         */
        public static final int ptrDrawable = 2130772002;

        /**
         * The highest attribute value here (2130772014 = 0x7f01002e). It closes the 19-element
         * PullToRefresh array, so PullToRefresh_ptrDrawableBottom is 18.
         */
        public static final int ptrDrawableBottom = 2130772014;

        /**
         * Written 0x7f010024; 2130772004 − 2130771996 = 8, so it sits one slot after
         * ptrDrawableStart and is read through PullToRefresh_ptrDrawableEnd = 8.
         */
        public static final int ptrDrawableEnd = 2130772004;

        /**
         * Written 0x7f010023, read at PullToRefresh_ptrDrawableStart = 7, directly before
         * ptrDrawableEnd.
         */
        public static final int ptrDrawableStart = 2130772003;

        /**
         * Written 0x7f01002d, the next-to-last PullToRefresh element, at index
         * PullToRefresh_ptrDrawableTop = 17. Its value is far from ptrDrawableStart and
         * ptrDrawableEnd, so it does not sit beside them in the array.
         */
        public static final int ptrDrawableTop = 2130772013;

        /**
         * Written 0x7f01001f; 2130771999 − 2130771996 = 3, the value of
         * PullToRefresh_ptrHeaderSubTextColor.
         */
        public static final int ptrHeaderSubTextColor = 2130771999;

        /**
         * Written 0x7f010026; offset 10, read through PullToRefresh_ptrHeaderTextAppearance.
         */
        public static final int ptrHeaderTextAppearance = 2130772006;

        /**
         * Written 0x7f01001e; offset 2 gives PullToRefresh_ptrHeaderTextColor, one slot before
         * ptrHeaderSubTextColor.
         */
        public static final int ptrHeaderTextColor = 2130771998;

        /**
         * Written 0x7f01002a; 2130772010 − 2130771996 = 14, which is
         * PullToRefresh_ptrListViewExtrasEnabled.
         */
        public static final int ptrListViewExtrasEnabled = 2130772010;

        /**
         * Written 0x7f010020; 2130772000 − 2130771996 = 4, so PullToRefresh_ptrMode is 4.
         */
        public static final int ptrMode = 2130772000;

        /**
         * Written 0x7f010025; offset 9, read through PullToRefresh_ptrOverScroll.
         */
        public static final int ptrOverScroll = 2130772005;

        /**
         * The lowest ptr value (2130771996 = 0x7f01001c), so it is element 0 of PullToRefresh and
         * the base from which every other ptr index is counted.
         */
        public static final int ptrRefreshableViewBackground = 2130771996;

        /**
         * Written 0x7f01002b; offset 15, matching PullToRefresh_ptrRotateDrawableWhilePulling.
         */
        public static final int ptrRotateDrawableWhilePulling = 2130772011;

        /**
         * Written 0x7f010029; 2130772009 − 2130771996 = 13, the value of
         * PullToRefresh_ptrScrollingWhileRefreshingEnabled.
         */
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772009;

        /**
         * Written 0x7f010021; offset 5 gives PullToRefresh_ptrShowIndicator.
         */
        public static final int ptrShowIndicator = 2130772001;

        /**
         * Written 0x7f010027; offset 11, directly after ptrHeaderTextAppearance, read through
         * PullToRefresh_ptrSubHeaderTextAppearance.
         */
        public static final int ptrSubHeaderTextAppearance = 2130772007;

        /**
         * Written 0x7f010002 in StyleableIds.PagerSlidingTabStrip, whose elements start at
         * 2130771968. So the index is 2130771970 − 2130771968 = 2, which is
         * PagerSlidingTabStrip_pstsDividerColor.
         */
        public static final int pstsDividerColor = 2130771970;

        /**
         * Written 0x7f010007; 2130771975 − 2130771968 = 7, so
         * PagerSlidingTabStrip_pstsDividerPadding is 7.
         */
        public static final int pstsDividerPadding = 2130771975;

        /**
         * The smallest attribute value in this class (2130771968 = 0x7f010000). It opens the
         * PagerSlidingTabStrip array, so PagerSlidingTabStrip_pstsIndicatorColor is 0.
         */
        public static final int pstsIndicatorColor = 2130771968;

        /**
         * Written 0x7f010005; offset 5 from the base, the value of
         * PagerSlidingTabStrip_pstsIndicatorHeight.
         */
        public static final int pstsIndicatorHeight = 2130771973;

        /**
         * Written 0x7f010004; offset 4, read through PagerSlidingTabStrip_pstsIsShowDivider.
         */
        public static final int pstsIsShowDivider = 2130771972;

        /**
         * Written 0x7f010009; 2130771977 − 2130771968 = 9, matching
         * PagerSlidingTabStrip_pstsScrollOffset.
         */
        public static final int pstsScrollOffset = 2130771977;

        /**
         * Written 0x7f01000b; offset 11, the value of PagerSlidingTabStrip_pstsShouldExpand.
         */
        public static final int pstsShouldExpand = 2130771979;

        /**
         * Written 0x7f01000a; offset 10, one slot before pstsShouldExpand, read at
         * PagerSlidingTabStrip_pstsTabBackground.
         */
        public static final int pstsTabBackground = 2130771978;

        /**
         * Written 0x7f010008; offset 8 gives PagerSlidingTabStrip_pstsTabPaddingLeftRight.
         */
        public static final int pstsTabPaddingLeftRight = 2130771976;

        /**
         * Written 0x7f010003; offset 3, the value of
         * PagerSlidingTabStrip_pstsTabTextSelectedColor.
         */
        public static final int pstsTabTextSelectedColor = 2130771971;

        /**
         * The highest psts value (2130771980 = 0x7f01000c), so it is the thirteenth and last
         * PagerSlidingTabStrip element, at index 12.
         */
        public static final int pstsTextAllCaps = 2130771980;

        /**
         * Written 0x7f010001; offset 1, directly after pstsIndicatorColor, read through
         * PagerSlidingTabStrip_pstsUnderlineColor.
         */
        public static final int pstsUnderlineColor = 2130771969;

        /**
         * Written 0x7f010006; offset 6, matching PagerSlidingTabStrip_pstsUnderlineHeight.
         */
        public static final int pstsUnderlineHeight = 2130771974;
    }

    /**
     * Color identifiers, declared by name rather than by value; the values lie between 2131230720
     * (umeng_socialize_comments_bg) and 2131230797 (vpi__dark_theme). A field's position in this
     * list tells nothing about its number, so look values up by name. Names here also occur in
     * other groups with unrelated values: umeng_socialize_divider is 2131230724 here, 2131428159
     * in ViewIds and 2131165200 in StyleIds, so always qualify with the nested class.
     */
    public static final class ColorIds {

        public static final int background_tab_pressed = 2131230773;
        public static final int bg_70_transparent = 2131230754;
        public static final int bg_black = 2131230750;
        public static final int bg_blue = 2131230745;
        public static final int bg_color = 2131230734;
        public static final int bg_dark_red = 2131230746;
        public static final int bg_darkgray = 2131230780;
        public static final int bg_default = 2131230779;
        public static final int bg_grey = 2131230747;
        public static final int bg_grey_30 = 2131230748;
        public static final int bg_half_transparent = 2131230753;
        public static final int bg_home_header_shop = 2131230756;
        public static final int bg_light_grey = 2131230742;
        public static final int bg_pop_menu = 2131230781;
        public static final int bg_pop_property = 2131230782;
        public static final int bg_red = 2131230744;
        public static final int bg_share = 2131230751;
        public static final int bg_title_bar = 2131230755;
        public static final int bg_topic_item = 2131230757;
        public static final int bg_transparent = 2131230752;
        public static final int bg_white = 2131230743;
        public static final int black_font_color = 2131230766;
        public static final int border_line = 2131230736;
        public static final int btn_grey_down = 2131230741;
        public static final int btn_grey_nor = 2131230740;
        public static final int cart_bg1 = 2131230774;
        public static final int cart_bg2 = 2131230775;
        public static final int click_tittle_text_color = 2131230761;
        public static final int count_down_background = 2131230759;
        public static final int dark_grey = 2131230737;
        public static final int divide_line = 2131230735;
        public static final int division_e_color = 2131230784;
        public static final int font_title_first = 2131230776;
        public static final int font_title_second = 2131230777;
        public static final int font_title_third = 2131230778;
        public static final int goods_property_tiem_title_selector = 2131230795;
        public static final int grey = 2131230739;
        public static final int grey_font_color = 2131230767;
        public static final int half_grey = 2131230768;
        public static final int hint_font_color = 2131230764;
        public static final int home_tab_text_color_normal = 2131230762;
        public static final int home_tab_text_color_pressed = 2131230763;
        public static final int item_seleted_color = 2131230786;
        public static final int label_text_color = 2131230769;
        public static final int line_light = 2131230749;
        public static final int middle_grey = 2131230738;
        public static final int one_step_background = 2131230758;
        public static final int province_line_border = 2131230772;
        public static final int red_font_color = 2131230765;
        public static final int sec_tittle_text_color = 2131230760;
        public static final int selector_text_color = 2131230796;
        public static final int tag_line = 2131230783;
        public static final int topic_title_color = 2131230771;
        public static final int transparent = 2131230785;
        public static final int umeng_socialize_color_group = 2131230721;
        public static final int umeng_socialize_comments_bg = 2131230720;
        public static final int umeng_socialize_divider = 2131230724;
        public static final int umeng_socialize_edit_bg = 2131230731;
        public static final int umeng_socialize_grid_divider_line = 2131230732;
        public static final int umeng_socialize_list_item_bgcolor = 2131230723;
        public static final int umeng_socialize_list_item_textcolor = 2131230722;
        public static final int umeng_socialize_text_friends_list = 2131230727;
        public static final int umeng_socialize_text_share_content = 2131230728;
        public static final int umeng_socialize_text_time = 2131230725;
        public static final int umeng_socialize_text_title = 2131230726;
        public static final int umeng_socialize_text_ucenter = 2131230730;
        public static final int umeng_socialize_ucenter_bg = 2131230729;
        public static final int vpi__background_holo_dark = 2131230787;
        public static final int vpi__background_holo_light = 2131230788;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131230791;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131230792;
        public static final int vpi__bright_foreground_holo_dark = 2131230789;
        public static final int vpi__bright_foreground_holo_light = 2131230790;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131230793;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131230794;
        public static final int vpi__dark_theme = 2131230797;
        public static final int whilte_font_color = 2131230770;
        public static final int window_background = 2131230733;
    }

    /**
     * Dimension identifiers, sorted by name, with values from 2131361792 (alphabet_size) to
     * 2131361913 (delete_width). As with colors, the declaration order does not follow the
     * numbers: title_bar_height (2131361795) is near the low end although it is listed near the
     * bottom.
     */
    public static final class DimenIds {

        public static final int activity_horizontal_margin = 2131361798;
        public static final int activity_vertical_margin = 2131361799;
        public static final int alphabet_size = 2131361792;
        public static final int apply_cash_panel_height = 2131361862;
        public static final int change_paw_hint = 2131361886;
        public static final int change_paw_label = 2131361885;
        public static final int change_sure_code = 2131361887;
        public static final int comm_margin_right_left = 2131361909;
        public static final int common_btn_height = 2131361800;
        public static final int common_btn_left_right_margin = 2131361801;
        public static final int delete_action_len = 2131361912;
        public static final int delete_width = 2131361913;
        public static final int goods_item_fun_height = 2131361847;
        public static final int goods_item_icon = 2131361845;
        public static final int goods_item_info_height = 2131361846;
        public static final int header_footer_left_right_padding = 2131361805;
        public static final int header_footer_top_bottom_padding = 2131361806;
        public static final int home_grid_menu_height = 2131361830;
        public static final int home_grid_menu_margin = 2131361831;
        public static final int home_head_icon_height = 2131361825;
        public static final int home_head_icon_margin_top = 2131361826;
        public static final int home_head_icon_width = 2131361824;
        public static final int home_head_panel_height = 2131361823;
        public static final int home_info_panel_height = 2131361827;
        public static final int home_panel_margin = 2131361832;
        public static final int home_scroll_notic_height = 2131361828;
        public static final int home_scroll_notic_margin_left = 2131361829;
        public static final int home_topic_item_height = 2131361834;
        public static final int home_topic_item_icon_height = 2131361835;
        public static final int home_topic_item_title_height = 2131361836;
        public static final int home_topic_title_bar_height = 2131361833;
        public static final int img_margin_left = 2131361900;
        public static final int img_width = 2131361901;
        public static final int income_below_text_size = 2131361856;
        public static final int income_bigest_text_size = 2131361854;
        public static final int income_label_height = 2131361849;
        public static final int income_month_sale_panel_height = 2131361850;
        public static final int income_nomal_text_size = 2131361852;
        public static final int income_num_text_size = 2131361855;
        public static final int income_sale_panel_height = 2131361848;
        public static final int income_title_margin_top = 2131361857;
        public static final int income_tittle_text_size = 2131361853;
        public static final int income_ver_line_height = 2131361851;
        public static final int indicator_corner_radius = 2131361803;
        public static final int indicator_internal_padding = 2131361804;
        public static final int indicator_right_padding = 2131361802;
        public static final int line_mar_top = 2131361906;
        public static final int login_edit_text_size = 2131361810;
        public static final int login_margin_top = 2131361807;
        public static final int login_margin_top_big = 2131361808;
        public static final int login_padding_rigth_left = 2131361812;
        public static final int login_padding_top_buttom = 2131361811;
        public static final int login_show_text_size = 2131361809;
        public static final int main_top_bottom_height = 2131361797;
        public static final int mall_one_category_height = 2131361867;
        public static final int mall_two_category_icon_size = 2131361868;
        public static final int message_item_height = 2131361890;
        public static final int mybill_msg_text_size = 2131361870;
        public static final int mybill_time_text_size = 2131361869;
        public static final int mybill_title_text_size = 2131361871;
        public static final int order_item_bottom_height = 2131361861;
        public static final int order_item_center_height = 2131361860;
        public static final int order_item_head_height = 2131361859;
        public static final int order_item_height = 2131361858;
        public static final int pager_siliding_indicator_height = 2131361891;
        public static final int pager_siliding_underline_height = 2131361892;
        public static final int personal_edittext_height = 2131361873;
        public static final int personal_edittext_text_size = 2131361874;
        public static final int personal_line_heigh = 2131361881;
        public static final int personal_list_height = 2131361882;
        public static final int personal_list_padding = 2131361884;
        public static final int personal_list_text_size = 2131361883;
        public static final int personal_margin_top = 2131361872;
        public static final int personal_margin_top_big = 2131361878;
        public static final int personal_one_step_height = 2131361880;
        public static final int personal_one_step_text_size = 2131361879;
        public static final int personal_right_text_size = 2131361876;
        public static final int personal_tittle_height = 2131361877;
        public static final int personal_tittle_text_size = 2131361875;
        public static final int popmenu_width = 2131361910;
        public static final int popmenu_yoff = 2131361911;
        public static final int products_collection_goods_activity_size_1 = 2131361841;
        public static final int products_collection_goods_activity_size_2 = 2131361842;
        public static final int products_collection_goods_activity_size_3 = 2131361843;
        public static final int products_collection_goods_item_size = 2131361840;
        public static final int products_collection_tab_padding = 2131361837;
        public static final int products_collection_tab_txt_size_1 = 2131361838;
        public static final int products_collection_tab_txt_size_2 = 2131361839;
        public static final int register_edittext_height = 2131361814;
        public static final int register_hint_padding_tight_left = 2131361818;
        public static final int register_hint_text_size = 2131361815;
        public static final int register_margin_top = 2131361813;
        public static final int register_margin_top_big = 2131361817;
        public static final int register_one_step_height = 2131361820;
        public static final int register_one_step_margin_tight_left = 2131361821;
        public static final int register_one_step_text_size = 2131361819;
        public static final int register_prompt_text_size = 2131361822;
        public static final int register_text_size = 2131361816;
        public static final int share_avator_mar_top = 2131361904;
        public static final int share_avator_wid_hei = 2131361903;
        public static final int share_key_mar_top = 2131361905;
        public static final int share_key_tvsize = 2131361899;
        public static final int shop_btn_height = 2131361866;
        public static final int shop_info_head_height = 2131361863;
        public static final int shop_info_item_height = 2131361864;
        public static final int shop_info_item_margin = 2131361865;
        public static final int shopcart_item_hight = 2131361908;
        public static final int splash_ad_count_down_text_size = 2131361889;
        public static final int splash_ad_jump_text_size = 2131361888;
        public static final int tab_indicator_height = 2131361844;
        public static final int team_award_height = 2131361894;
        public static final int team_btn_height = 2131361895;
        public static final int team_btn_width = 2131361896;
        public static final int team_margin_top = 2131361897;
        public static final int tip_height = 2131361907;
        public static final int tip_tv_size = 2131361898;
        public static final int title_bar_height = 2131361795;
        public static final int title_bar_margin_left_right = 2131361796;
        public static final int title_width = 2131361893;
        public static final int top_height = 2131361902;
        public static final int umeng_socialize_pad_window_height = 2131361793;
        public static final int umeng_socialize_pad_window_width = 2131361794;
    }

    /**
     * Drawable identifiers, sorted by name; the values rise by one per line, from 2130837504 at
     * add_btn to 2130837984 at widget_bg, 481 entries. So a name's rank in this list equals its
     * value minus 2130837504; for example, ic_launcher is 2130837606, the 103rd entry (offset
     * 102).
     */
    public static final class DrawableIds {

        public static final int add_btn = 2130837504;
        public static final int add_nor = 2130837505;
        public static final int add_sel = 2130837506;
        public static final int address_edit_icon = 2130837507;
        public static final int address_line = 2130837508;
        public static final int address_no = 2130837509;
        public static final int app_start = 2130837510;
        public static final int app_start_360 = 2130837511;
        public static final int app_start_huawei = 2130837512;
        public static final int app_start_pp = 2130837513;
        public static final int app_start_sougou = 2130837514;
        public static final int back_to_top_icon = 2130837515;
        public static final int bg_account_header = 2130837516;
        public static final int bg_account_mid = 2130837517;
        public static final int bg_back_btn = 2130837518;
        public static final int bg_back_btn_2 = 2130837519;
        public static final int bg_income_header = 2130837520;
        public static final int bg_init = 2130837521;
        public static final int bg_menu = 2130837522;
        public static final int bg_more_btn = 2130837523;
        public static final int bg_msg_btn = 2130837524;
        public static final int bg_my_income = 2130837525;
        public static final int bg_no_weixin_init = 2130837526;
        public static final int bg_prc_btn = 2130837527;
        public static final int bg_share_btn = 2130837528;
        public static final int bg_title_button = 2130837529;
        public static final int big_error_img = 2130837530;
        public static final int btn_jump_to_home = 2130837531;
        public static final int btn_no_corners_red_down = 2130837532;
        public static final int btn_no_corners_red_nor = 2130837533;
        public static final int btn_red_bg = 2130837534;
        public static final int btn_reload = 2130837535;
        public static final int btn_reload_nor = 2130837536;
        public static final int btn_reload_press = 2130837537;
        public static final int btn_return_noraml = 2130837538;
        public static final int btn_return_sel = 2130837539;
        public static final int btn_search_icon = 2130837540;
        public static final int btn_search_selector = 2130837541;
        public static final int btn_shape_grey_down = 2130837542;
        public static final int btn_shape_grey_nor = 2130837543;
        public static final int btn_shape_grey_tint = 2130837544;
        public static final int btn_shape_nor = 2130837545;
        public static final int btn_shape_red_down = 2130837546;
        public static final int btn_shape_red_nor = 2130837547;
        public static final int btn_shape_sel = 2130837548;
        public static final int btn_shape_white_black = 2130837549;
        public static final int btn_shape_white_black_100 = 2130837550;
        public static final int btn_shape_white_black_2 = 2130837551;
        public static final int btn_shape_white_grey = 2130837552;
        public static final int btn_shape_white_nor = 2130837553;
        public static final int btn_shape_white_red = 2130837554;
        public static final int btn_shape_white_red_down = 2130837555;
        public static final int btn_shape_white_red_nor = 2130837556;
        public static final int btn_shape_white_sel = 2130837557;
        public static final int btn_title_more = 2130837558;
        public static final int btn_title_share = 2130837559;
        public static final int btn_title_share_o = 2130837560;
        public static final int btn_white_edge_pressed = 2130837561;
        public static final int btn_white_edge_unpressed = 2130837562;
        public static final int car_empty = 2130837563;
        /**
         * Two names differ by a single letter, cart_item_num_edit_bg (2130837564) and
         * cart_item_nun_edit_bg (2130837565); they are separate identifiers, so the spelling used
         * at a call site picks which drawable is meant.
         */
        public static final int cart_item_num_edit_bg = 2130837564;
        public static final int cart_item_nun_edit_bg = 2130837565;
        public static final int checkbox_s_nor = 2130837566;
        public static final int checkbox_s_select = 2130837567;
        public static final int circle_popupwindow = 2130837568;
        public static final int confirm_address = 2130837569;
        public static final int contact_serve = 2130837570;
        public static final int data_error = 2130837571;
        public static final int default_address_bg = 2130837572;
        public static final int default_address_remark = 2130837573;
        public static final int default_goods_img = 2130837574;
        public static final int default_head = 2130837575;
        public static final int default_home_banner_bg = 2130837576;
        public static final int default_home_head_bg = 2130837577;
        public static final int default_image_100 = 2130837578;
        public static final int default_image_150 = 2130837579;
        public static final int default_image_300_150 = 2130837580;
        public static final int default_image_bg = 2130837581;
        public static final int default_image_loading_topic = 2130837582;
        public static final int default_image_topic = 2130837583;
        public static final int default_price = 2130837584;
        public static final int default_ptr_flip = 2130837585;
        public static final int default_ptr_rotate = 2130837586;
        public static final int default_sucai_img = 2130837587;
        public static final int dt_dialog_bg = 2130837588;
        public static final int edit_product_num_add_down = 2130837589;
        public static final int edit_product_num_add_no_enable = 2130837590;
        public static final int edit_product_num_add_normal = 2130837591;
        public static final int edit_product_num_add_selector = 2130837592;
        public static final int edit_product_num_des_bg_selector = 2130837593;
        public static final int edit_product_num_des_selector = 2130837594;
        public static final int edit_product_num_reduce_down = 2130837595;
        public static final int edit_product_num_reduce_no_enable = 2130837596;
        public static final int edit_product_num_reduce_normal = 2130837597;
        public static final int edit_text_bg = 2130837598;
        public static final int float_ad_close = 2130837599;
        public static final int get_sure_code_btn_bg = 2130837600;
        public static final int goods_manage_icon = 2130837601;
        public static final int grey_edge_bg = 2130837602;
        public static final int has_the_shelf = 2130837603;
        public static final int home_icon_nor = 2130837604;
        public static final int home_icon_select = 2130837605;
        public static final int ic_launcher = 2130837606;
        public static final int ic_page_indicator = 2130837607;
        public static final int ic_page_indicator_focused = 2130837608;
        public static final int icon_add_h = 2130837609;
        public static final int icon_album = 2130837610;
        public static final int icon_alipay = 2130837611;
        public static final int icon_bond = 2130837612;
        public static final int icon_bond_grey = 2130837613;
        public static final int icon_camera = 2130837614;
        public static final int icon_cash_list = 2130837615;
        public static final int icon_charge_list = 2130837616;
        public static final int icon_commission_list = 2130837617;
        public static final int icon_crown_white = 2130837618;
        public static final int icon_crown_yellow = 2130837619;
        public static final int icon_custom_service = 2130837620;
        public static final int icon_delete = 2130837621;
        public static final int icon_fankui = 2130837622;
        public static final int icon_fun_goods = 2130837623;
        public static final int icon_fun_school = 2130837624;
        public static final int icon_fun_shop = 2130837625;
        public static final int icon_id_card_back = 2130837626;
        public static final int icon_id_card_front = 2130837627;
        public static final int icon_income = 2130837628;
        public static final int icon_income_btn = 2130837629;
        public static final int icon_income_pre = 2130837630;
        public static final int icon_indicator = 2130837631;
        public static final int icon_location = 2130837632;
        public static final int icon_main_fun1 = 2130837633;
        public static final int icon_main_fun2 = 2130837634;
        public static final int icon_main_fun3 = 2130837635;
        public static final int icon_more_nor = 2130837636;
        public static final int icon_more_pre = 2130837637;
        public static final int icon_next = 2130837638;
        public static final int icon_order_explain = 2130837639;
        public static final int icon_pay_check_default = 2130837640;
        public static final int icon_pay_checked = 2130837641;
        public static final int icon_pay_fail = 2130837642;
        public static final int icon_pay_pre_deposit = 2130837643;
        public static final int icon_pay_success = 2130837644;
        public static final int icon_per_deposit = 2130837645;
        public static final int icon_per_deposit_grey = 2130837646;
        public static final int icon_per_deposit_list = 2130837647;
        public static final int icon_qrc = 2130837648;
        public static final int icon_qrc_pre = 2130837649;
        public static final int icon_repeat_pwd = 2130837650;
        public static final int icon_return_nor = 2130837651;
        public static final int icon_return_nor_2 = 2130837652;
        public static final int icon_return_sel = 2130837653;
        public static final int icon_return_sel_2 = 2130837654;
        public static final int icon_sale_over = 2130837655;
        public static final int icon_search_nor = 2130837656;
        public static final int icon_search_red = 2130837657;
        public static final int icon_search_sel = 2130837658;
        public static final int icon_share_code = 2130837659;
        public static final int icon_share_lianjie = 2130837660;
        public static final int icon_share_nor = 2130837661;
        public static final int icon_share_pre = 2130837662;
        public static final int icon_share_qq = 2130837663;
        public static final int icon_share_qq_weibo = 2130837664;
        public static final int icon_share_qq_zoom = 2130837665;
        public static final int icon_share_qr = 2130837666;
        public static final int icon_share_quan = 2130837667;
        public static final int icon_share_sina = 2130837668;
        public static final int icon_share_weibo = 2130837669;
        public static final int icon_share_weixin = 2130837670;
        public static final int icon_shop = 2130837671;
        public static final int icon_shop_btn = 2130837672;
        public static final int icon_shop_over = 2130837673;
        public static final int icon_shopcart = 2130837674;
        public static final int icon_shopcart2 = 2130837675;
        public static final int icon_shopcart_nor = 2130837676;
        public static final int icon_stock_list = 2130837677;
        public static final int icon_stock_off = 2130837678;
        public static final int icon_stock_on = 2130837679;
        public static final int icon_tab_flag = 2130837680;
        public static final int icon_team_reward_list = 2130837681;
        public static final int icon_weipay = 2130837682;
        public static final int indicator_arrow = 2130837683;
        public static final int indicator_bg_bottom = 2130837684;
        public static final int indicator_bg_top = 2130837685;
        public static final int jump_ad = 2130837686;
        public static final int latest_station = 2130837687;
        public static final int left_slide_arrow_01 = 2130837688;
        public static final int left_slide_arrow_02 = 2130837689;
        public static final int left_slide_arrow_03 = 2130837690;
        public static final int left_slide_arrow_04 = 2130837691;
        public static final int left_slide_arrow_05 = 2130837692;
        public static final int list_item_selector = 2130837693;
        public static final int load_more_arrow = 2130837694;
        public static final int loading01 = 2130837695;
        public static final int loading02 = 2130837696;
        public static final int loading03 = 2130837697;
        public static final int loading04 = 2130837698;
        public static final int loading05 = 2130837699;
        public static final int loading06 = 2130837700;
        public static final int loading07 = 2130837701;
        public static final int loading08 = 2130837702;
        public static final int logistics_track_arrive = 2130837703;
        public static final int logistics_track_point = 2130837704;
        public static final int main_tab1_icon = 2130837705;
        public static final int main_tab1_nor = 2130837706;
        public static final int main_tab1_sel = 2130837707;
        public static final int main_tab2_icon = 2130837708;
        public static final int main_tab2_nor = 2130837709;
        public static final int main_tab2_sel = 2130837710;
        public static final int main_tab3_nor = 2130837711;
        public static final int main_tab3_sel = 2130837712;
        public static final int main_tab4_icon = 2130837713;
        public static final int main_tab4_nor = 2130837714;
        public static final int main_tab4_sel = 2130837715;
        public static final int message_item_bg = 2130837716;
        public static final int mian_tab3_icon = 2130837717;
        public static final int modify_order_address_selected = 2130837718;
        public static final int module_bg = 2130837719;
        public static final int mother_mall_icon = 2130837720;
        public static final int my_progress = 2130837721;
        public static final int my_progress_red = 2130837722;
        public static final int my_topic_btn = 2130837723;
        public static final int network_error = 2130837724;
        public static final int new_pwd_icon = 2130837725;
        public static final int no_corners_red_btn = 2130837726;
        public static final int notice_icon = 2130837727;
        public static final int old_psw_icon = 2130837728;
        public static final int phone = 2130837729;
        public static final int phone_icon = 2130837730;
        public static final int postage_shape_red_bg = 2130837731;
        public static final int price_down = 2130837732;
        public static final int price_up = 2130837733;
        public static final int product_num_bg = 2130837734;
        public static final int progress_bar_loading = 2130837735;
        public static final int progress_large = 2130837736;
        public static final int progress_medium_holo = 2130837737;
        public static final int progress_my_style = 2130837738;
        public static final int property_item_nodata2 = 2130837739;
        public static final int property_item_normal2 = 2130837740;
        public static final int property_item_pressed2 = 2130837741;
        public static final int property_item_selector = 2130837742;
        public static final int pull_down = 2130837743;
        public static final int pull_refresh_progress = 2130837744;
        public static final int pull_to_refresh_01 = 2130837745;
        public static final int pull_to_refresh_02 = 2130837746;
        public static final int pull_to_refresh_03 = 2130837747;
        public static final int pull_to_refresh_04 = 2130837748;
        public static final int pull_to_refresh_05 = 2130837749;
        public static final int pull_to_refresh_06 = 2130837750;
        public static final int pull_to_refresh_07 = 2130837751;
        public static final int pull_to_refresh_08 = 2130837752;
        public static final int pwd_icon = 2130837753;
        public static final int rebate_shape_blue_bg = 2130837754;
        public static final int receiver_address_bg = 2130837755;
        public static final int red_radio_chx = 2130837756;
        public static final int security_code_icon = 2130837757;
        public static final int selector_checkbox_white_red_s = 2130837758;
        public static final int selector_gray_btn = 2130837759;
        public static final int selector_radio_btn = 2130837760;
        public static final int selector_red_btn = 2130837761;
        public static final int selector_red_edge_btn = 2130837762;
        public static final int selector_red_grey_btn = 2130837763;
        public static final int selector_toggle_btn = 2130837764;
        public static final int selector_white_btn = 2130837765;
        public static final int selector_white_edge_btn = 2130837766;
        public static final int selector_write_edge_radius_btn = 2130837767;
        public static final int selector_write_half_btn = 2130837768;
        public static final int selector_write_half_no_edge = 2130837769;
        public static final int selector_write_red_btn = 2130837770;
        public static final int serv_close = 2130837771;
        public static final int set_default_add_chk = 2130837772;
        public static final int set_default_add_unchk = 2130837773;
        public static final int shake_umeng_socialize_close = 2130837774;
        public static final int shake_umeng_socialize_close_button_style = 2130837775;
        public static final int shake_umeng_socialize_close_pressed = 2130837776;
        public static final int shake_umeng_socialize_edittext_corner = 2130837777;
        public static final int shake_umeng_socialize_imgview_border = 2130837778;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837779;
        public static final int shake_umeng_socialize_shake_layout_corner = 2130837780;
        public static final int shake_umeng_socialize_share_btn_style = 2130837781;
        public static final int shape_custom_progressbar = 2130837782;
        public static final int shape_dialog_white_bg = 2130837783;
        public static final int shape_radius_bg = 2130837784;
        public static final int shape_white_search = 2130837785;
        public static final int shop_cart_num_bg = 2130837786;
        public static final int shop_setting_icon = 2130837787;
        public static final int siliding_tab_background_default = 2130837788;
        public static final int slide_to_enter = 2130837789;
        public static final int splash_ad_jump_selector = 2130837790;
        public static final int sub_btn = 2130837791;
        public static final int sub_nor = 2130837792;
        public static final int sub_sel = 2130837793;
        public static final int tab_line_selector_color = 2130837794;
        public static final int tab_text_selector = 2130837795;
        public static final int tag_shape_white_disable = 2130837796;
        public static final int tag_shape_white_nor = 2130837797;
        public static final int title_back_icon = 2130837798;
        public static final int title_back_icon_2 = 2130837799;
        public static final int title_message_count_bg = 2130837800;
        public static final int title_message_icon = 2130837801;
        public static final int title_message_icon_nor = 2130837802;
        public static final int title_message_nor = 2130837803;
        public static final int title_message_sel = 2130837804;
        public static final int title_return_nor = 2130837805;
        public static final int title_setting_icon = 2130837806;
        public static final int title_setting_nor = 2130837807;
        public static final int title_setting_sel = 2130837808;
        public static final int touch_feedback_bg_white_selector = 2130837809;
        public static final int umeng_common_gradient_green = 2130837810;
        public static final int umeng_common_gradient_orange = 2130837811;
        public static final int umeng_common_gradient_red = 2130837812;
        public static final int umeng_socialize_action_back = 2130837813;
        public static final int umeng_socialize_action_back_normal = 2130837814;
        public static final int umeng_socialize_action_back_selected = 2130837815;
        public static final int umeng_socialize_action_like = 2130837816;
        public static final int umeng_socialize_action_personal_icon = 2130837817;
        public static final int umeng_socialize_action_personal_normal = 2130837818;
        public static final int umeng_socialize_action_personal_selected = 2130837819;
        public static final int umeng_socialize_action_share_icon = 2130837820;
        public static final int umeng_socialize_action_share_normal = 2130837821;
        public static final int umeng_socialize_action_share_selected = 2130837822;
        public static final int umeng_socialize_action_unlike = 2130837823;
        public static final int umeng_socialize_actionbar_bg = 2130837824;
        public static final int umeng_socialize_at_button = 2130837825;
        public static final int umeng_socialize_at_normal = 2130837826;
        public static final int umeng_socialize_at_selected = 2130837827;
        public static final int umeng_socialize_bind_bg = 2130837828;
        public static final int umeng_socialize_button_blue = 2130837829;
        public static final int umeng_socialize_button_grey = 2130837830;
        public static final int umeng_socialize_button_grey_blue = 2130837831;
        public static final int umeng_socialize_button_login = 2130837832;
        public static final int umeng_socialize_button_login_normal = 2130837833;
        public static final int umeng_socialize_button_login_pressed = 2130837834;
        public static final int umeng_socialize_button_red = 2130837835;
        public static final int umeng_socialize_button_red_blue = 2130837836;
        public static final int umeng_socialize_button_white = 2130837837;
        public static final int umeng_socialize_button_white_blue = 2130837838;
        public static final int umeng_socialize_checked = 2130837839;
        public static final int umeng_socialize_comment_bg = 2130837840;
        public static final int umeng_socialize_comment_icon = 2130837841;
        public static final int umeng_socialize_comment_item_bg_shape = 2130837842;
        public static final int umeng_socialize_comment_normal = 2130837843;
        public static final int umeng_socialize_comment_selected = 2130837844;
        public static final int umeng_socialize_commnet_header_bg = 2130837845;
        public static final int umeng_socialize_default_avatar = 2130837846;
        public static final int umeng_socialize_divider_line = 2130837847;
        public static final int umeng_socialize_douban_off = 2130837848;
        public static final int umeng_socialize_douban_on = 2130837849;
        public static final int umeng_socialize_evernote = 2130837850;
        public static final int umeng_socialize_evernote_gray = 2130837851;
        public static final int umeng_socialize_facebook = 2130837852;
        public static final int umeng_socialize_facebook_close = 2130837853;
        public static final int umeng_socialize_facebook_off = 2130837854;
        public static final int umeng_socialize_fetch_image = 2130837855;
        public static final int umeng_socialize_fetch_location_disabled = 2130837856;
        public static final int umeng_socialize_flickr = 2130837857;
        public static final int umeng_socialize_flickr_gray = 2130837858;
        public static final int umeng_socialize_follow_check = 2130837859;
        public static final int umeng_socialize_follow_off = 2130837860;
        public static final int umeng_socialize_follow_on = 2130837861;
        public static final int umeng_socialize_gmail_off = 2130837862;
        public static final int umeng_socialize_gmail_on = 2130837863;
        public static final int umeng_socialize_google = 2130837864;
        public static final int umeng_socialize_instagram_off = 2130837865;
        public static final int umeng_socialize_instagram_on = 2130837866;
        public static final int umeng_socialize_kakao = 2130837867;
        public static final int umeng_socialize_kakao_gray = 2130837868;
        public static final int umeng_socialize_laiwang = 2130837869;
        public static final int umeng_socialize_laiwang_dynamic = 2130837870;
        public static final int umeng_socialize_laiwang_dynamic_gray = 2130837871;
        public static final int umeng_socialize_laiwang_gray = 2130837872;
        public static final int umeng_socialize_light_bar_bg = 2130837873;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837874;
        public static final int umeng_socialize_line = 2130837875;
        public static final int umeng_socialize_line_gray = 2130837876;
        public static final int umeng_socialize_linkedin = 2130837877;
        public static final int umeng_socialize_linkedin_gray = 2130837878;
        public static final int umeng_socialize_location_grey = 2130837879;
        public static final int umeng_socialize_location_ic = 2130837880;
        public static final int umeng_socialize_location_mark = 2130837881;
        public static final int umeng_socialize_location_off = 2130837882;
        public static final int umeng_socialize_location_on = 2130837883;
        public static final int umeng_socialize_nav_bar_bg = 2130837884;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837885;
        public static final int umeng_socialize_oauth_check = 2130837886;
        public static final int umeng_socialize_oauth_check_off = 2130837887;
        public static final int umeng_socialize_oauth_check_on = 2130837888;
        public static final int umeng_socialize_pinterest = 2130837889;
        public static final int umeng_socialize_pinterest_gray = 2130837890;
        public static final int umeng_socialize_pocket = 2130837891;
        public static final int umeng_socialize_pocket_gray = 2130837892;
        public static final int umeng_socialize_pulltorefresh_arrow = 2130837893;
        public static final int umeng_socialize_pv = 2130837894;
        public static final int umeng_socialize_qq_off = 2130837895;
        public static final int umeng_socialize_qq_on = 2130837896;
        public static final int umeng_socialize_qzone_off = 2130837897;
        public static final int umeng_socialize_qzone_on = 2130837898;
        public static final int umeng_socialize_refersh = 2130837899;
        public static final int umeng_socialize_renren_off = 2130837900;
        public static final int umeng_socialize_renren_on = 2130837901;
        public static final int umeng_socialize_search_icon = 2130837902;
        public static final int umeng_socialize_shape_solid_black = 2130837903;
        public static final int umeng_socialize_shape_solid_grey = 2130837904;
        public static final int umeng_socialize_share_music = 2130837905;
        public static final int umeng_socialize_share_pic = 2130837906;
        public static final int umeng_socialize_share_to_button = 2130837907;
        public static final int umeng_socialize_share_transparent_corner = 2130837908;
        public static final int umeng_socialize_share_video = 2130837909;
        public static final int umeng_socialize_shareboard_item_background = 2130837910;
        public static final int umeng_socialize_sidebar_normal = 2130837911;
        public static final int umeng_socialize_sidebar_selected = 2130837912;
        public static final int umeng_socialize_sidebar_selector = 2130837913;
        public static final int umeng_socialize_sina_off = 2130837914;
        public static final int umeng_socialize_sina_on = 2130837915;
        public static final int umeng_socialize_sms_off = 2130837916;
        public static final int umeng_socialize_sms_on = 2130837917;
        public static final int umeng_socialize_switchimage_choose = 2130837918;
        public static final int umeng_socialize_switchimage_unchoose = 2130837919;
        public static final int umeng_socialize_title_back_bt = 2130837920;
        public static final int umeng_socialize_title_back_bt_normal = 2130837921;
        public static final int umeng_socialize_title_back_bt_selected = 2130837922;
        public static final int umeng_socialize_title_right_bt = 2130837923;
        public static final int umeng_socialize_title_right_bt_normal = 2130837924;
        public static final int umeng_socialize_title_right_bt_selected = 2130837925;
        public static final int umeng_socialize_title_tab_button_left = 2130837926;
        public static final int umeng_socialize_title_tab_button_right = 2130837927;
        public static final int umeng_socialize_title_tab_left_normal = 2130837928;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837929;
        public static final int umeng_socialize_title_tab_right_normal = 2130837930;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837931;
        public static final int umeng_socialize_tumblr = 2130837932;
        public static final int umeng_socialize_tumblr_gray = 2130837933;
        public static final int umeng_socialize_twitter = 2130837934;
        public static final int umeng_socialize_tx_off = 2130837935;
        public static final int umeng_socialize_tx_on = 2130837936;
        public static final int umeng_socialize_wechat = 2130837937;
        public static final int umeng_socialize_wechat_gray = 2130837938;
        public static final int umeng_socialize_whatsapp = 2130837939;
        public static final int umeng_socialize_whatsapp_gray = 2130837940;
        public static final int umeng_socialize_window_shadow_pad = 2130837941;
        public static final int umeng_socialize_wxcircle = 2130837942;
        public static final int umeng_socialize_wxcircle_gray = 2130837943;
        public static final int umeng_socialize_x_button = 2130837944;
        public static final int umeng_socialize_yixin = 2130837945;
        public static final int umeng_socialize_yixin_circle = 2130837946;
        public static final int umeng_socialize_yixin_circle_gray = 2130837947;
        public static final int umeng_socialize_yixin_gray = 2130837948;
        public static final int umeng_socialize_ynote = 2130837949;
        public static final int umeng_socialize_ynote_gray = 2130837950;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837951;
        public static final int umeng_update_btn_check_off_holo_light = 2130837952;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837953;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837954;
        public static final int umeng_update_btn_check_on_holo_light = 2130837955;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837956;
        public static final int umeng_update_button_cancel_bg_focused = 2130837957;
        public static final int umeng_update_button_cancel_bg_normal = 2130837958;
        public static final int umeng_update_button_cancel_bg_selector = 2130837959;
        public static final int umeng_update_button_cancel_bg_tap = 2130837960;
        public static final int umeng_update_button_check_selector = 2130837961;
        public static final int umeng_update_button_close_bg_selector = 2130837962;
        public static final int umeng_update_button_ok_bg_focused = 2130837963;
        public static final int umeng_update_button_ok_bg_normal = 2130837964;
        public static final int umeng_update_button_ok_bg_selector = 2130837965;
        public static final int umeng_update_button_ok_bg_tap = 2130837966;
        public static final int umeng_update_close_bg_normal = 2130837967;
        public static final int umeng_update_close_bg_tap = 2130837968;
        public static final int umeng_update_dialog_bg = 2130837969;
        public static final int umeng_update_title_bg = 2130837970;
        public static final int umeng_update_wifi_disable = 2130837971;
        public static final int user_icon = 2130837972;
        public static final int user_name_icon = 2130837973;
        public static final int user_passwd = 2130837974;
        public static final int user_pwd_icon = 2130837975;
        public static final int vpi__tab_indicator = 2130837976;
        public static final int web_progress_bar_states = 2130837977;
        public static final int welcome_page1 = 2130837978;
        public static final int welcome_page2 = 2130837979;
        public static final int welcome_page3 = 2130837980;
        public static final int welcome_page4 = 2130837981;
        public static final int wheel_bg = 2130837982;
        public static final int wheel_val = 2130837983;
        public static final int widget_bg = 2130837984;
    }

    /**
     * View identifiers, declared by name; the values run from 2131427328 (title_left) to
     * 2131428193 (iv_product_num_add). Several names differ only by case, underscores or a
     * trailing _l and still carry distinct numbers, so a lookup with a near-miss spelling asks for
     * a different view rather than failing to compile.
     */
    public static final class ViewIds {

        public static final int about_linear = 2131427586;
        public static final int about_text = 2131427587;
        public static final int about_us_info_linear = 2131427353;
        public static final int account_level_tv = 2131427578;
        public static final int account_name_tv = 2131427478;
        public static final int account_num_tv = 2131427479;
        public static final int account_update_linear = 2131427577;
        public static final int account_user_name_tv = 2131427480;
        public static final int activity_num = 2131427567;
        public static final int activity_tv = 2131427562;
        public static final int addGoodsBtn = 2131427510;
        public static final int add_address_txt = 2131427407;
        /**
         * The _l suffix marks a separate identifier: add_address_txt is 2131427407 while
         * add_address_txt_l is 2131427379, so code using one will not find a view declared with
         * the other.
         */
        public static final int add_address_txt_l = 2131427379;
        public static final int add_iamge_ll = 2131427862;
        public static final int add_new_address_rel = 2131427406;
        public static final int add_new_address_rel_l = 2131427378;
        public static final int add_save_btn = 2131427400;
        public static final int add_time = 2131428016;
        public static final int address_info_tv = 2131427455;
        public static final int address_ll = 2131428177;
        public static final int address_mag_linear = 2131427592;
        public static final int address_panel = 2131427454;
        public static final int address_panel_default = 2131427456;
        public static final int alipay_id_edit = 2131427422;
        public static final int animProgress = 2131428188;
        public static final int app_icon = 2131427351;
        public static final int apply_account = 2131427412;
        public static final int apply_btn = 2131427413;
        public static final int apply_cash_et = 2131427410;
        public static final int apply_cash_num = 2131427416;
        public static final int apply_cash_tv = 2131427415;
        public static final int apply_count_tv = 2131427414;
        public static final int apply_money_tv = 2131427419;
        public static final int apply_name_tv = 2131427411;
        public static final int apply_time_tv = 2131427418;
        public static final int back_image = 2131427603;
        public static final int back_image_default_linear = 2131427601;
        public static final int back_image_linear = 2131427602;
        public static final int back_top_btn = 2131427544;
        public static final int bank_id_edit = 2131427423;
        public static final int beginning = 2131427338;
        public static final int bill_day = 2131427707;
        public static final int bill_detail = 2131427711;
        public static final int bill_img = 2131427709;
        public static final int bill_line = 2131427706;
        public static final int bill_month_linear = 2131427704;
        public static final int bill_month_tv = 2131427705;
        public static final int bill_num = 2131427710;
        public static final int bill_time = 2131427708;
        public static final int bind_phone_tv = 2131427441;
        public static final int binding_alipay_linear = 2131427476;
        public static final int binding_bank_linear = 2131427475;
        public static final int binding_btn = 2131427431;
        public static final int binding_phone_count_down_tv = 2131427429;
        public static final int binding_phone_identifying_code_et = 2131427428;
        public static final int binding_phone_share_code_et = 2131427430;
        public static final int bond_linear = 2131427357;
        public static final int bond_panel = 2131427359;
        public static final int bond_tv = 2131427360;
        public static final int bond_tv_yuan = 2131427361;
        public static final int both = 2131427342;
        public static final int bottomMark = 2131427722;
        public static final int bottom_devide_line = 2131427966;
        public static final int bottom_tool_panel = 2131427648;
        public static final int branch_bank_edit = 2131427427;
        public static final int btn_all_category = 2131427875;
        public static final int btn_apply_draw = 2131427787;
        public static final int btn_bond_out = 2131427433;
        public static final int btn_buy = 2131427508;
        public static final int btn_invit_friend = 2131427779;
        public static final int btn_my_bill = 2131427788;
        public static final int btn_my_order = 2131427789;
        public static final int btn_open_vip = 2131427375;
        public static final int btn_recharge = 2131427574;
        public static final int btn_settle_accounts = 2131427650;
        public static final int buttomPanel = 2131427450;
        public static final int buttom_panel = 2131427964;
        public static final int buyLayout = 2131427506;
        public static final int cache_linear = 2131427588;
        public static final int cache_text = 2131427589;
        public static final int call = 2131427718;
        public static final int callServe = 2131427721;
        public static final int can_apply_num_tv = 2131427409;
        public static final int cancelBtn = 2131427952;
        public static final int cancel_order_immediate_payment_linear = 2131427687;
        public static final int cart_count = 2131427507;
        public static final int categoryElv = 2131427543;
        public static final int cbLoopViewPager = 2131427841;
        public static final int cb_item_tag = 2131427335;
        public static final int change_btn = 2131427464;
        public static final int change_current_account_btn = 2131427481;
        public static final int change_psw_linear = 2131427636;
        public static final int change_psw_text = 2131427637;
        public static final int charge_next_tv = 2131427445;
        public static final int charge_num_et = 2131427443;
        public static final int checkRb = 2131427960;
        public static final int check_mem_btn = 2131427531;
        public static final int check_old_psw_linear = 2131427434;
        public static final int check_phone_linear = 2131427435;
        public static final int check_team_linear = 2131427529;
        public static final int check_update_linear = 2131427354;
        public static final int checkbox_all = 2131427649;
        public static final int childItem = 2131427712;
        public static final int city_wheel = 2131427917;
        public static final int cleanBtn = 2131427968;
        public static final int clientHeadIcon = 2131427880;
        public static final int client_count_lable = 2131427877;
        public static final int client_count_linear = 2131427876;
        public static final int client_count_txt = 2131427878;
        public static final int client_name = 2131427881;
        public static final int client_phone_number = 2131427882;
        public static final int client_register_date = 2131427883;
        public static final int closeWindow = 2131427720;
        public static final int close_tv = 2131427914;
        public static final int com_facebook_login_activity_progress_bar = 2131428098;
        public static final int commission_num = 2131427565;
        public static final int commission_price_tv = 2131427823;
        public static final int commission_tv = 2131427560;
        public static final int complete_btn = 2131427442;
        public static final int confirm_order_address_name_tv_l = 2131427458;
        public static final int confirm_order_address_tv_l = 2131427460;
        public static final int confirm_order_phone_tv_l = 2131427459;
        public static final int contactService = 2131427757;
        public static final int container = 2131427548;
        public static final int content = 2131427540;
        public static final int contentBtnLayout = 2131427951;
        public static final int contentEdit = 2131427959;
        public static final int contentFrament = 2131427576;
        public static final int contentLayout = 2131427950;
        public static final int contentScrollView = 2131427494;
        public static final int content_panel = 2131427448;
        public static final int convenientBanner = 2131427826;
        public static final int cose_price_tv = 2131427824;
        public static final int cost_tip_lin = 2131427374;
        public static final int count_down_tv = 2131427851;
        public static final int count_tv = 2131427982;
        public static final int coupon_num = 2131427568;
        public static final int coupon_tv = 2131427563;
        public static final int createTime = 2131427539;
        public static final int curDayOrder = 2131427770;
        public static final int curDayOrderPanel = 2131427769;
        public static final int curMonthSales = 2131427768;
        public static final int curMonthSalesPanel = 2131427767;
        public static final int curTeamBounty = 2131427772;
        public static final int curTeamerCount = 2131427774;
        public static final int curTeamerCountPanel = 2131427773;
        public static final int cur_month_sale = 2131427784;
        public static final int cur_month_sale_income = 2131427785;
        public static final int cur_sale = 2131427780;
        public static final int cur_sale_ok = 2131427782;
        public static final int cur_sale_on = 2131427783;
        public static final int cur_sale_wait = 2131427781;
        public static final int cur_team_bounty_income = 2131427786;
        public static final int current_account_linear = 2131427477;
        public static final int current_account_text = 2131427582;
        public static final int current_version_tv = 2131427352;
        public static final int cus_ser_linear = 2131427585;
        public static final int custom_down_tv = 2131427728;
        public static final int customer_ser_linear = 2131427593;
        public static final int default_address_bg = 2131428184;
        public static final int default_address_remark = 2131428178;
        public static final int deiver_line = 2131427717;
        public static final int deleteBtn = 2131427812;
        public static final int delete_action = 2131427967;
        public static final int delete_cart = 2131427965;
        public static final int delete_order_re_purchase_linear = 2131427690;
        public static final int delivery_info = 2131427819;
        public static final int dialog_album = 2131427726;
        public static final int dialog_camera = 2131427725;
        public static final int dialog_content = 2131427733;
        public static final int dialog_qx = 2131427727;
        public static final int disabled = 2131427343;
        public static final int district_wheel = 2131427918;
        public static final int divide_line = 2131427920;
        public static final int downBtn = 2131427813;
        public static final int down_i_know = 2131427729;
        public static final int edit_del_btn = 2131427403;
        public static final int edit_save_btn = 2131427402;
        public static final int email_linear = 2131427486;
        public static final int email_text = 2131427474;
        public static final int emptyTv = 2131427703;
        public static final int emptyView = 2131427542;
        public static final int empty_shopcart_panel = 2131427644;
        public static final int end = 2131427339;
        public static final int error = 2131427837;
        public static final int et_product_num = 2131428192;
        public static final int explain_tv = 2131427555;
        public static final int express_info_lay = 2131427626;
        public static final int express_logo_iv = 2131427627;
        public static final int express_name_tv = 2131427628;
        public static final int extr_background = 2131427919;
        public static final int fahuo_tv = 2131427896;
        public static final int failed_reason = 2131427604;
        public static final int fapiao_tv = 2131427680;
        public static final int feedback_edit = 2131427485;
        public static final int feedback_linear = 2131427584;
        public static final int finish_tv = 2131427915;
        public static final int first_divide_line = 2131427879;
        public static final int fl_inner = 2131427931;
        public static final int flip = 2131427349;
        public static final int forget_one_next_step_tv = 2131427490;
        public static final int forget_one_phone_number_et = 2131427489;
        public static final int forget_one_prompt_tv = 2131427488;
        public static final int forget_two_count_down_tv = 2131427492;
        public static final int forget_two_password_et = 2131427493;
        public static final int forget_two_verify_et = 2131427491;
        public static final int freight_cost_tv = 2131427472;
        public static final int freight_tv = 2131427983;
        public static final int front_image = 2131427600;
        public static final int front_image_default_linear = 2131427598;
        public static final int front_image_linear = 2131427599;
        public static final int fun_goods_panel = 2131427777;
        public static final int fun_panel1 = 2131427827;
        public static final int fun_panel2 = 2131427828;
        public static final int fun_panel3 = 2131427829;
        public static final int fun_school_panel = 2131427778;
        public static final int fun_shop_panel = 2131427776;
        public static final int funcation_panel = 2131427775;
        public static final int gestureViewFlipper = 2131427991;
        public static final int get_verification_code = 2131427439;
        public static final int go_pay_btn = 2131427755;
        public static final int go_shopping_btn = 2131427791;
        public static final int good_number_tv = 2131427553;
        public static final int good_return_btn = 2131427499;
        public static final int good_title_center = 2131427500;
        public static final int goods_account = 2131427976;
        public static final int goods_cose_price = 2131427922;
        public static final int goods_count = 2131427905;
        public static final int goods_data_error = 2131427497;
        public static final int goods_delivery_info = 2131427923;
        public static final int goods_detail_panel = 2131427825;
        public static final int goods_hlv = 2131427467;
        public static final int goods_icon = 2131427803;
        public static final int goods_icon_panel = 2131427802;
        public static final int goods_image_iv = 2131427961;
        public static final int goods_img_panel = 2131427816;
        public static final int goods_imges_banner = 2131427817;
        public static final int goods_info_column = 2131427891;
        public static final int goods_info_item_all_linear = 2131427793;
        public static final int goods_info_item_freight = 2131427796;
        public static final int goods_info_item_item_count = 2131427799;
        public static final int goods_info_item_item_image = 2131427797;
        public static final int goods_info_item_item_packing = 2131427801;
        public static final int goods_info_item_item_price = 2131427798;
        public static final int goods_info_item_item_title = 2131427800;
        public static final int goods_info_item_remark = 2131427794;
        public static final int goods_info_item_subtotal = 2131427795;
        public static final int goods_info_linear = 2131427466;
        public static final int goods_info_list_view = 2131427509;
        public static final int goods_info_out_linear = 2131427465;
        public static final int goods_info_panel = 2131427495;
        public static final int goods_info_shop_name = 2131427792;
        public static final int goods_iv = 2131427885;
        public static final int goods_iv_1 = 2131427906;
        public static final int goods_iv_2 = 2131427907;
        public static final int goods_iv_3 = 2131427908;
        public static final int goods_model = 2131427893;
        public static final int goods_more_btn = 2131427501;
        public static final int goods_name = 2131427818;
        public static final int goods_name_tv = 2131427886;
        public static final int goods_num_tv = 2131427888;
        public static final int goods_numbers = 2131427894;
        public static final int goods_order_num = 2131427571;
        public static final int goods_order_price = 2131427572;
        public static final int goods_other_info = 2131427973;
        public static final int goods_pic = 2131427890;
        public static final int goods_pic_sellout = 2131427971;
        public static final int goods_price = 2131427892;
        public static final int goods_price_tv = 2131427887;
        public static final int goods_properties = 2131427924;
        public static final int goods_property = 2131427974;
        public static final int goods_rebate = 2131427921;
        public static final int goods_sale_over_icon = 2131427804;
        public static final int goods_sale_price = 2131427807;
        public static final int goods_sale_price_info = 2131427805;
        public static final int goods_sale_profit = 2131427810;
        public static final int goods_sale_profit_info = 2131427808;
        public static final int goods_search_actv = 2131428018;
        public static final int goods_share_btn = 2131427502;
        public static final int goods_sign = 2131427975;
        public static final int goods_title = 2131427811;
        public static final int goods_total_price = 2131428006;
        public static final int goods_total_privce_tv = 2131427471;
        public static final int goods_type_tv = 2131427889;
        public static final int goto_main_page = 2131427645;
        public static final int gridview = 2131427333;
        public static final int guide_linear = 2131427583;
        public static final int half_textview = 2131427949;
        public static final int headIcon = 2131427765;
        public static final int head_icon_iv = 2131427656;
        public static final int head_icon_linear = 2131427655;
        public static final int head_panel = 2131427970;
        public static final int head_shop_bg = 2131427763;
        public static final int header = 2131428097;
        public static final int home_back_top = 2131427640;
        public static final int home_goods_list = 2131427756;
        public static final int home_slider_img = 2131427843;
        public static final int horizontal = 2131427336;
        public static final int icon = 2131427749;
        public static final int icon_bottom_line = 2131427942;
        public static final int icon_top_line = 2131427940;
        public static final int id_card_linear = 2131427596;
        public static final int id_card_tv = 2131427597;
        public static final int id_edit = 2131427462;
        public static final int id_gallery = 2131427664;
        public static final int id_horizontalScrollView = 2131427663;
        public static final int id_iv = 2131427512;
        public static final int id_panel = 2131427461;
        public static final int id_tv_loadingmsg = 2131427738;
        public static final int image = 2131427836;
        public static final int imageView1 = 2131427358;
        public static final int imageView2 = 2131427368;
        public static final int imageViewInfo = 2131427723;
        public static final int image_mattr_fl = 2131427859;
        public static final int image_page_cb = 2131427516;
        public static final int img_ad = 2131427699;
        public static final int img_ad_close = 2131427700;
        public static final int img_error_layout = 2131428187;
        public static final int income_detail_panel = 2131427559;
        public static final int info_panel = 2131427972;
        public static final int initial_login_btn = 2131427520;
        public static final int initial_login_btn_no_wx = 2131427523;
        public static final int initial_register_btn = 2131427521;
        public static final int initial_register_btn_no_wx = 2131427524;
        public static final int initial_wx_login_btn = 2131427522;
        public static final int input_dialog_cancel = 2131427735;
        public static final int input_dialog_edit = 2131427732;
        public static final int input_dialog_giveup = 2131427734;
        public static final int input_dialog_ok = 2131427736;
        public static final int input_dialog_tittle = 2131427731;
        public static final int invoice_panel = 2131427469;
        public static final int invoice_tv = 2131427470;
        public static final int item_buttom_panel = 2131427980;
        public static final int item_image = 2131427834;
        public static final int item_order_income = 2131427911;
        public static final int item_order_price = 2131427910;
        public static final int item_order_price_label = 2131427909;
        public static final int item_order_time = 2131427904;
        public static final int item_status = 2131427902;
        public static final int item_status_stock = 2131427903;
        public static final int item_text = 2131427835;
        public static final int iv_ad_edit = 2131428183;
        public static final int iv_ad_selected_l = 2131428173;
        public static final int iv_image = 2131427844;
        public static final int iv_product_num_add = 2131428193;
        public static final int iv_product_num_des = 2131428191;
        public static final int iv_route_icon = 2131427941;
        public static final int jump = 2131427850;
        public static final int jump_to_home = 2131427992;
        public static final int kf_linear = 2131427483;
        public static final int l_slide_to_enter = 2131427993;
        public static final int l_slide_to_enter_text = 2131427994;
        public static final int label_num = 2131427925;
        public static final int label_price = 2131427806;
        public static final int label_profit = 2131427809;
        public static final int lable_order_total_price = 2131428005;
        public static final int limitBuyNum = 2131427927;
        public static final int limit_number_edittext_id = 2131427855;
        public static final int limit_number_textview_ts = 2131427856;
        public static final int line = 2131427527;
        public static final int line_bottom = 2131428185;
        public static final int line_bottom_l = 2131428175;
        public static final int line_top = 2131428176;
        public static final int line_top_l = 2131428168;
        public static final int linearLayout1 = 2131427362;
        public static final int linearLayout2 = 2131427365;
        public static final int listView = 2131428065;
        public static final int list_download_m = 2131427484;
        public static final int list_linear = 2131427884;
        public static final int ll_bottom_lay = 2131427401;
        public static final int ll_bottom_line = 2131427945;
        public static final int ll_empty = 2131427380;
        public static final int loPageTurningPoint = 2131427842;
        public static final int load_more_progress = 2131427846;
        public static final int load_more_text = 2131427847;
        public static final int loading = 2131427838;
        public static final int loadingImageView = 2131427737;
        public static final int loading_panel = 2131427646;
        public static final int loading_tip = 2131427432;
        public static final int login_ac_btn_tv = 2131427536;
        public static final int login_forget_pas_tv = 2131427534;
        public static final int login_password_et = 2131427535;
        public static final int login_username_et = 2131427533;
        public static final int logistics_relative = 2131427673;
        public static final int lost_goods_lv = 2131427969;
        public static final int lv = 2131427541;
        public static final int lv_ad_list = 2131427405;
        public static final int lv_ad_list_l = 2131427377;
        public static final int lv_route_list = 2131427635;
        public static final int m_l_h_p_iv = 2131427867;
        public static final int m_l_h_p_ll = 2131427868;
        public static final int m_l_h_p_title_tv = 2131427869;
        public static final int main_current_account_linear = 2131427408;
        public static final int main_edit_address = 2131427381;
        public static final int manualOnly = 2131427344;
        public static final int mark_privce = 2131427963;
        public static final int matter_gridview_item_cb = 2131427858;
        public static final int matter_gridview_item_cb_2 = 2131427861;
        public static final int matter_gridview_item_iv = 2131427857;
        public static final int matter_gridview_item_iv_2 = 2131427860;
        public static final int matter_gv_id = 2131427511;
        public static final int mem_name = 2131427525;
        public static final int member_avator = 2131428014;
        public static final int member_item = 2131428013;
        public static final int member_nickname = 2131428015;
        public static final int member_num = 2131428012;
        public static final int member_num_tv = 2131427530;
        public static final int member_top_item = 2131428011;
        public static final int menu_lv = 2131427929;
        public static final int message_panel = 2131427759;
        public static final int middle = 2131427340;
        public static final int middle_lay = 2131427383;
        public static final int middle_right = 2131427629;
        public static final int money_icon = 2131428002;
        public static final int more_divider = 2131427845;
        public static final int more_goods = 2131428004;
        public static final int more_goods_column = 2131428003;
        public static final int mother_mall_con_all_ll = 2131427870;
        public static final int mother_mall_gv_item_con_iv = 2131427871;
        public static final int mother_mall_gv_item_title_tv = 2131427872;
        public static final int mother_mall_lv_item_con_gv = 2131427874;
        public static final int mother_mall_lv_item_title_tv = 2131427873;
        public static final int msg_content = 2131427866;
        public static final int msg_time = 2131427864;
        public static final int msg_title = 2131427865;
        public static final int msg_tv = 2131427573;
        public static final int myClientPanel = 2131427771;
        public static final int myTopicBtn = 2131427833;
        public static final int my_ex = 2131427730;
        public static final int net_product_count = 2131428190;
        public static final int network_err_view = 2131427546;
        public static final int network_error_view = 2131427496;
        public static final int new_psw_edit = 2131427437;
        public static final int none = 2131427341;
        public static final int not_available_tip = 2131427371;
        public static final int notic_panel = 2131427830;
        public static final int noticeContent = 2131427831;
        public static final int num_picker = 2131427926;
        public static final int oder_detail_my_list_view = 2131427678;
        public static final int ok_btn = 2131427514;
        public static final int old_psw_edit = 2131427436;
        public static final int one_goods_column = 2131428001;
        public static final int open_area_linear = 2131427425;
        public static final int open_area_text = 2131427426;
        public static final int open_bank_edit = 2131427424;
        public static final int open_btn = 2131427550;
        public static final int order_cancel_order_tv = 2131427688;
        public static final int order_deadline = 2131428008;
        public static final int order_delete_order_tv = 2131427691;
        public static final int order_detail_address_name_tv_l = 2131427669;
        public static final int order_detail_address_tv_l = 2131427671;
        public static final int order_detail_all_goods_price_title_l = 2131427682;
        public static final int order_detail_bill_info_lay_l = 2131427679;
        public static final int order_detail_bill_title_l = 2131427681;
        public static final int order_detail_final_price_l = 2131427684;
        public static final int order_detail_first_item_freight_tv = 2131427898;
        public static final int order_detail_first_item_lv = 2131427897;
        public static final int order_detail_first_item_remark_tv = 2131427899;
        public static final int order_detail_first_item_title_tv = 2131427895;
        public static final int order_detail_freight_price_title_l = 2131427683;
        public static final int order_detail_los_no_re = 2131427672;
        public static final int order_detail_los_no_re_iv = 2131427674;
        public static final int order_detail_los_no_re_right = 2131427675;
        public static final int order_detail_los_no_re_time_tv = 2131427677;
        public static final int order_detail_los_no_re_title_tv = 2131427676;
        public static final int order_detail_number_l = 2131427667;
        public static final int order_detail_phone_tv_l = 2131427670;
        public static final int order_detail_place_an_order_l = 2131427685;
        public static final int order_detail_second_item_all_price_tv = 2131427901;
        public static final int order_detail_second_item_linear = 2131427900;
        public static final int order_detail_status_l = 2131427668;
        public static final int order_immediate_payment_tv = 2131427689;
        public static final int order_lv = 2131427570;
        public static final int order_money_tv = 2131427556;
        public static final int order_number = 2131427998;
        public static final int order_number_text = 2131427997;
        public static final int order_people_name_tv = 2131427554;
        public static final int order_price_tv = 2131427452;
        public static final int order_profile_tv = 2131427557;
        public static final int order_re_purchase_tv = 2131427692;
        public static final int order_refund_details_tv_one = 2131427694;
        public static final int order_statue_tv = 2131427551;
        public static final int order_status = 2131427995;
        public static final int order_time = 2131428000;
        public static final int order_time_text = 2131427999;
        public static final int order_time_tv = 2131427552;
        public static final int pageerrLayout = 2131428186;
        public static final int pager = 2131427517;
        public static final int pager_tabstrip = 2131427701;
        public static final int panel_cheack = 2131427515;
        public static final int panel_line = 2131427558;
        public static final int panel_title_bar = 2131427832;
        public static final int pay_btn = 2131427575;
        public static final int pay_result_iv = 2131427753;
        public static final int pay_result_tv = 2131427754;
        public static final int pay_type = 2131427714;
        public static final int pay_type_icon = 2131427715;
        public static final int pay_type_name = 2131427716;
        public static final int pay_types = 2131427444;
        public static final int pcd_pop_layout = 2131427912;
        public static final int per_deposit_linear = 2131427364;
        public static final int per_deposit_panel = 2131427366;
        public static final int per_deposit_tv = 2131427369;
        public static final int per_deposit_tv_yuan = 2131427370;
        public static final int phone_new_psw_edit = 2131427440;
        public static final int phone_num_linear = 2131427473;
        public static final int phone_num_text = 2131427638;
        public static final int photoview = 2131427839;
        public static final int platform_btn1 = 2131427953;
        public static final int platform_btn2 = 2131427954;
        public static final int platform_btn3 = 2131427955;
        public static final int platform_btn4 = 2131427956;
        public static final int platform_btn5 = 2131427957;
        public static final int postage_tv = 2131427822;
        public static final int preferential_price = 2131428007;
        public static final int price_rank = 2131427986;
        public static final int price_rank_icon = 2131427987;
        public static final int progress = 2131427840;
        public static final int progressBar = 2131427547;
        public static final int progress_bar_parent = 2131428109;
        public static final int progress_text = 2131427647;
        public static final int propertys = 2131427930;
        public static final int province_wheel = 2131427916;
        public static final int pullDownFromTop = 2131427345;
        public static final int pullFromEnd = 2131427346;
        public static final int pullFromStart = 2131427347;
        public static final int pullUpFromBottom = 2131427348;
        public static final int pull_to_refresh_image = 2131427932;
        public static final int pull_to_refresh_progress = 2131427933;
        public static final int pull_to_refresh_sub_text = 2131427935;
        public static final int pull_to_refresh_text = 2131427934;
        public static final int pull_to_refresh_updated_at = 2131428133;
        public static final int pull_up_text = 2131427853;
        public static final int purchase_bill_linear = 2131427591;
        public static final int putdownBtn = 2131427814;
        public static final int qq_friend = 2131427742;
        public static final int qq_linear = 2131427482;
        public static final int radiusIv = 2131427863;
        public static final int realContent = 2131427537;
        public static final int real_name_linear = 2131427594;
        public static final int real_name_tv = 2131427595;
        public static final int real_pay_tv = 2131427686;
        public static final int realname_linear = 2131427580;
        public static final int realname_text = 2131427581;
        public static final int rebate_tv = 2131427821;
        public static final int receipt_iv_l = 2131427611;
        public static final int receipt_relative_add_l = 2131427610;
        public static final int receipt_relative_company_l = 2131427608;
        public static final int receipt_relative_company_rb_l = 2131427609;
        public static final int receipt_relative_et_l = 2131427612;
        public static final int receipt_relative_person_l = 2131427606;
        public static final int receipt_relative_person_rb_l = 2131427607;
        public static final int receiver_address = 2131428182;
        public static final int receiver_address_l = 2131428172;
        public static final int receiver_address_more_l = 2131427457;
        public static final int receiver_goods_info_horizon_ll_l = 2131427468;
        public static final int receiver_info_lay = 2131428179;
        public static final int receiver_info_lay_l = 2131428169;
        public static final int receiver_name = 2131428180;
        public static final int receiver_name_et = 2131427386;
        public static final int receiver_name_l = 2131428170;
        public static final int receiver_name_rel = 2131427384;
        public static final int receiver_name_tv = 2131427385;
        public static final int receiver_pcd_lay = 2131427390;
        public static final int receiver_pcd_title = 2131427391;
        public static final int receiver_pcd_tv = 2131427392;
        public static final int receiver_phone = 2131428181;
        public static final int receiver_phone_et = 2131427389;
        public static final int receiver_phone_l = 2131428171;
        public static final int receiver_phone_lay = 2131427387;
        public static final int receiver_phone_tv = 2131427388;
        public static final int receiver_postcode_et = 2131427398;
        public static final int receiver_postcode_lay = 2131427396;
        public static final int receiver_postcode_tv = 2131427397;
        public static final int receiver_street_et = 2131427395;
        public static final int receiver_street_lay = 2131427393;
        public static final int receiver_street_tv = 2131427394;
        public static final int refund_details_linear = 2131427693;
        public static final int register_dialog_content = 2131427937;
        public static final int register_dialog_title = 2131427936;
        public static final int register_one_next_step_tv = 2131427615;
        public static final int register_one_phone_number_et = 2131427614;
        public static final int register_one_prompt_tv = 2131427616;
        public static final int register_two_cancel = 2131427938;
        public static final int register_two_count_down_tv = 2131427623;
        public static final int register_two_i_know = 2131427939;
        public static final int register_two_identifying_code_et = 2131427622;
        public static final int register_two_next_step_tv = 2131427624;
        public static final int reloadBtn = 2131427854;
        public static final int retake_btn = 2131427513;
        public static final int rightMark = 2131427719;
        public static final int right_arrowhead_iv_l = 2131428174;
        public static final int root_content = 2131427848;
        public static final int rotate = 2131427350;
        public static final int route_info_lay = 2131427631;
        public static final int route_info_tv_id = 2131427633;
        public static final int route_term_line = 2131427634;
        public static final int route_title_lay = 2131427632;
        public static final int routeno_tv = 2131427630;
        public static final int safety_manage_linear = 2131427579;
        public static final int sale_price_tv = 2131427820;
        public static final int sale_privce = 2131427962;
        public static final int sales_volume_rank = 2131427984;
        public static final int save_btn = 2131427463;
        public static final int screen_snapshot_imageview = 2131427946;
        public static final int scroll_lay = 2131427625;
        public static final int scrshot_previewImg = 2131427947;
        public static final int search_text = 2131428064;
        public static final int section = 2131428062;
        public static final int sendBtn = 2131427958;
        public static final int service_num = 2131427566;
        public static final int service_status = 2131427996;
        public static final int service_tv = 2131427561;
        public static final int set_account_count_down_tv = 2131427618;
        public static final int set_account_identifying_code_et = 2131427617;
        public static final int set_account_next_step = 2131427621;
        public static final int set_account_password_et = 2131427619;
        public static final int set_account_share_code_edit = 2131427620;
        public static final int set_default_chx = 2131427399;
        public static final int set_default_chx_l = 2131427420;
        public static final int shareBtn = 2131427815;
        /**
         * share_btn (2131427532) and shareBtn (2131427815), declared a little apart because of
         * name sorting, are two different identifiers.
         */
        public static final int share_btn = 2131427532;
        public static final int share_code_edit = 2131427549;
        public static final int share_erweima = 2131427747;
        public static final int share_friend = 2131427740;
        public static final int share_key = 2131427528;
        public static final int share_link = 2131427746;
        public static final int share_mem_avator = 2131427526;
        public static final int share_panel = 2131427739;
        public static final int share_qq_weibo = 2131427745;
        public static final int share_qq_zoom = 2131427743;
        public static final int share_quan = 2131427741;
        public static final int share_sina_weibo = 2131427744;
        public static final int shopName = 2131427766;
        public static final int shopSaveBtn = 2131427665;
        public static final int shop_bg = 2131427764;
        public static final int shop_name_linear = 2131427657;
        public static final int shop_name_tv = 2131427658;
        public static final int shop_qrc_img = 2131427654;
        public static final int shop_sumary_linear = 2131427659;
        public static final int shop_sumary_tv = 2131427660;
        public static final int shop_wx_linear = 2131427661;
        public static final int shop_wx_tv = 2131427662;
        public static final int shopping_cart = 2131427505;
        public static final int shopping_cart_lv = 2131427653;
        public static final int shopping_cart_panel = 2131427504;
        public static final int shopping_panel = 2131427503;
        public static final int show_app_guide = 2131427990;
        public static final int show_info_btn = 2131427790;
        public static final int slideBar = 2131428066;
        public static final int space = 2131427748;
        public static final int start_ad = 2131427849;
        public static final int status_action_button = 2131428009;
        public static final int status_action_button2 = 2131428010;
        public static final int stock = 2131427988;
        public static final int stock_tv = 2131427989;
        public static final int subimit_order_btn = 2131427453;
        public static final int subsidy_num = 2131427569;
        public static final int subsidy_tv = 2131427564;
        public static final int supplier_goods_lv = 2131427979;
        public static final int supplyChectBtn = 2131427978;
        public static final int sure_btn_l = 2131427613;
        public static final int sure_code_edit = 2131427438;
        public static final int tag_sum_moneny = 2131427451;
        public static final int text = 2131427750;
        public static final int textView = 2131427928;
        public static final int textView1 = 2131427417;
        public static final int title = 2131427538;
        /**
         * titleBar (2131427449), title_bar (2131427913) and title_bar_l (2131427605) are three
         * unrelated values despite the similar names, so the exact spelling matters.
         */
        public static final int titleBar = 2131427449;
        public static final int titlePanel = 2131427758;
        public static final int title_bar = 2131427913;
        public static final int title_bar_l = 2131427605;
        public static final int title_bt_left_bk = 2131428020;
        public static final int title_bt_right_sc = 2131428019;
        public static final int title_center = 2131427329;
        public static final int title_dialog = 2131427724;
        public static final int title_framelayout = 2131428017;
        public static final int title_left = 2131427328;
        public static final int title_left_tv = 2131427695;
        public static final int title_message = 2131427760;
        public static final int title_message_count_bg = 2131427761;
        public static final int title_panel = 2131427498;
        public static final int title_right_help_iv = 2131427332;
        public static final int title_right_iv = 2131427331;
        public static final int title_right_tv = 2131427330;
        public static final int title_setting = 2131427762;
        public static final int to_logout = 2131427590;
        public static final int tool_food_bar_1 = 2131427666;
        public static final int toolbar_layout = 2131427948;
        public static final int top = 2131427382;
        public static final int top_bar = 2131427404;
        public static final int top_bar_l = 2131427376;
        public static final int top_devide = 2131427977;
        public static final int topic_icon = 2131428021;
        public static final int topic_title = 2131428022;
        public static final int total_num_tv = 2131427446;
        public static final int total_price = 2131427651;
        public static final int total_price_tv = 2131427981;
        public static final int total_yuan_tv = 2131427447;
        public static final int tv_category_empty = 2131427545;
        public static final int tv_count = 2131427652;
        public static final int tv_data_error = 2131427852;
        public static final int tv_error_layout = 2131428189;
        public static final int tv_img_index = 2131427519;
        public static final int tv_route_info = 2131427944;
        public static final int tv_route_time = 2131427943;
        public static final int tv_shop_item_juli = 2131427713;
        public static final int umeng_common_icon_view = 2131428037;
        public static final int umeng_common_notification = 2131428041;
        public static final int umeng_common_notification_controller = 2131428038;
        public static final int umeng_common_progress_bar = 2131428044;
        public static final int umeng_common_progress_text = 2131428043;
        public static final int umeng_common_rich_notification_cancel = 2131428040;
        public static final int umeng_common_rich_notification_continue = 2131428039;
        public static final int umeng_common_title = 2131428042;
        public static final int umeng_socialize_action_comment_im = 2131428047;
        public static final int umeng_socialize_action_comment_tv = 2131428048;
        public static final int umeng_socialize_action_like_tv = 2131428052;
        public static final int umeng_socialize_action_pv_im = 2131428060;
        public static final int umeng_socialize_action_pv_tv = 2131428061;
        public static final int umeng_socialize_action_share_im = 2131428055;
        public static final int umeng_socialize_action_share_tv = 2131428056;
        public static final int umeng_socialize_action_user_center_im = 2131428058;
        public static final int umeng_socialize_action_user_center_tv = 2131428059;
        public static final int umeng_socialize_alert_body = 2131428069;
        public static final int umeng_socialize_alert_button = 2131428071;
        public static final int umeng_socialize_alert_footer = 2131428070;
        public static final int umeng_socialize_avatar_imv = 2131428028;
        public static final int umeng_socialize_bind_cancel = 2131428078;
        public static final int umeng_socialize_bind_douban = 2131428076;
        public static final int umeng_socialize_bind_no_tip = 2131428077;
        public static final int umeng_socialize_bind_qzone = 2131428072;
        public static final int umeng_socialize_bind_renren = 2131428075;
        public static final int umeng_socialize_bind_sina = 2131428074;
        public static final int umeng_socialize_bind_tel = 2131428073;
        public static final int umeng_socialize_comment_avatar = 2131428081;
        public static final int umeng_socialize_comment_bt = 2131428046;
        public static final int umeng_socialize_comment_item = 2131428079;
        public static final int umeng_socialize_comment_item_content = 2131428083;
        public static final int umeng_socialize_comment_item_has_location = 2131428085;
        public static final int umeng_socialize_comment_item_name = 2131428082;
        public static final int umeng_socialize_comment_item_profile_gp = 2131428080;
        public static final int umeng_socialize_comment_item_time = 2131428084;
        public static final int umeng_socialize_comment_list = 2131428095;
        public static final int umeng_socialize_comment_list_progress = 2131428096;
        public static final int umeng_socialize_comment_more_root = 2131428089;
        public static final int umeng_socialize_comment_write = 2131428094;
        public static final int umeng_socialize_content = 2131428090;
        public static final int umeng_socialize_divider = 2131428159;
        public static final int umeng_socialize_first_area = 2131428101;
        public static final int umeng_socialize_first_area_title = 2131428100;
        public static final int umeng_socialize_follow = 2131428106;
        public static final int umeng_socialize_follow_check = 2131428107;
        public static final int umeng_socialize_follow_layout = 2131428124;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131428104;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131428030;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131428032;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131428031;
        public static final int umeng_socialize_funcation_area = 2131428045;
        public static final int umeng_socialize_ic = 2131428147;
        public static final int umeng_socialize_icon = 2131428156;
        public static final int umeng_socialize_info = 2131428088;
        public static final int umeng_socialize_like_bt = 2131428049;
        public static final int umeng_socialize_like_bt_progress = 2131428053;
        public static final int umeng_socialize_like_bt_show = 2131428050;
        public static final int umeng_socialize_like_icon = 2131428051;
        public static final int umeng_socialize_line_edit = 2131428093;
        public static final int umeng_socialize_line_serach = 2131428063;
        public static final int umeng_socialize_list_fds = 2131428025;
        public static final int umeng_socialize_list_fds_root = 2131428027;
        public static final int umeng_socialize_list_progress = 2131428026;
        public static final int umeng_socialize_list_recently_fds_root = 2131428024;
        public static final int umeng_socialize_load_error = 2131428145;
        public static final int umeng_socialize_location_ic = 2131428114;
        public static final int umeng_socialize_location_progressbar = 2131428115;
        public static final int umeng_socialize_loginAddr = 2131428152;
        public static final int umeng_socialize_loginButton = 2131428151;
        public static final int umeng_socialize_loginNm = 2131428149;
        public static final int umeng_socialize_login_switch = 2131428150;
        public static final int umeng_socialize_map = 2131428086;
        public static final int umeng_socialize_map_invisable = 2131428087;
        public static final int umeng_socialize_msg = 2131428157;
        public static final int umeng_socialize_pb = 2131428092;
        public static final int umeng_socialize_platforms_lv = 2131428035;
        public static final int umeng_socialize_platforms_lv_second = 2131428036;
        public static final int umeng_socialize_post_comment_bottom_area = 2131428111;
        public static final int umeng_socialize_post_comment_edittext = 2131428117;
        public static final int umeng_socialize_post_comment_fetch_img = 2131428118;
        public static final int umeng_socialize_post_comment_location = 2131428112;
        public static final int umeng_socialize_post_comment_previewImg = 2131428113;
        public static final int umeng_socialize_post_comment_titlebar = 2131428110;
        public static final int umeng_socialize_post_cws_ic = 2131428119;
        public static final int umeng_socialize_post_cws_selected = 2131428120;
        public static final int umeng_socialize_post_fetch_image = 2131428132;
        public static final int umeng_socialize_post_ws_area = 2131428116;
        public static final int umeng_socialize_progress = 2131428067;
        public static final int umeng_socialize_second_area = 2131428103;
        public static final int umeng_socialize_second_area_title = 2131428102;
        public static final int umeng_socialize_share_area = 2131428153;
        public static final int umeng_socialize_share_at = 2131428126;
        public static final int umeng_socialize_share_bottom_area = 2131428123;
        public static final int umeng_socialize_share_bt = 2131428054;
        public static final int umeng_socialize_share_config_area = 2131428155;
        public static final int umeng_socialize_share_edittext = 2131428130;
        public static final int umeng_socialize_share_info = 2131428034;
        public static final int umeng_socialize_share_location = 2131428125;
        public static final int umeng_socialize_share_previewImg = 2131428127;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131428129;
        public static final int umeng_socialize_share_previewImg_remove = 2131428128;
        public static final int umeng_socialize_share_root = 2131428121;
        public static final int umeng_socialize_share_titlebar = 2131428122;
        public static final int umeng_socialize_share_tv = 2131428154;
        public static final int umeng_socialize_share_word_num = 2131428131;
        public static final int umeng_socialize_shareboard_image = 2131428134;
        public static final int umeng_socialize_shareboard_pltform_name = 2131428135;
        public static final int umeng_socialize_spinner_img = 2131428136;
        public static final int umeng_socialize_spinner_txt = 2131428137;
        public static final int umeng_socialize_switcher = 2131428023;
        public static final int umeng_socialize_text = 2131428091;
        public static final int umeng_socialize_text_view = 2131428029;
        public static final int umeng_socialize_tipinfo = 2131428068;
        public static final int umeng_socialize_title = 2131428033;
        public static final int umeng_socialize_title_bar_leftBt = 2131428138;
        public static final int umeng_socialize_title_bar_middleTv = 2131428139;
        public static final int umeng_socialize_title_bar_middle_tab = 2131428140;
        public static final int umeng_socialize_title_bar_rightBt = 2131428143;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131428144;
        public static final int umeng_socialize_title_middle_left = 2131428141;
        public static final int umeng_socialize_title_middle_right = 2131428142;
        public static final int umeng_socialize_title_tv = 2131428148;
        public static final int umeng_socialize_titlebar = 2131428105;
        public static final int umeng_socialize_toggle = 2131428158;
        public static final int umeng_socialize_ucenter_info = 2131428146;
        public static final int umeng_socialize_user_center_bt = 2131428057;
        public static final int umeng_update_content = 2131428163;
        public static final int umeng_update_frame = 2131428160;
        public static final int umeng_update_id_cancel = 2131428166;
        public static final int umeng_update_id_check = 2131428164;
        public static final int umeng_update_id_close = 2131428162;
        public static final int umeng_update_id_ignore = 2131428167;
        public static final int umeng_update_id_ok = 2131428165;
        public static final int umeng_update_wifi_indicator = 2131428161;
        public static final int umeng_xp_ScrollView = 2131428099;
        public static final int user_name_text = 2131427421;
        public static final int vertical = 2131427337;
        public static final int view_pager = 2131427518;
        public static final int view_pager_line = 2131427702;
        public static final int vip_bond_num = 2131427363;
        public static final int vip_cost = 2131427373;
        public static final int vip_headIcon = 2131427355;
        public static final int vip_per_deposit_num = 2131427367;
        public static final int vip_shopName = 2131427356;
        public static final int vip_tip_tv = 2131427372;
        public static final int volume_rank_icon = 2131427985;
        public static final int waiting_pb = 2131427751;
        public static final int waiting_tv = 2131427752;
        /**
         * webView (2131428108), web_view (2131427639) and webview (2131427334) are three distinct
         * ids; they appear side by side only because sorting by name brings them together.
         */
        public static final int webView = 2131428108;
        public static final int web_view = 2131427639;
        public static final int webview = 2131427334;
        public static final int wx_linear = 2131427487;
        public static final int wx_psw_edit = 2131427641;
        public static final int wx_repeat_psw_edit = 2131427642;
        public static final int wx_save_tv = 2131427643;
        public static final int wx_set_phone_next_step_tv = 2131427697;
        public static final int wx_set_phone_phone_number_et = 2131427696;
        public static final int wx_set_phone_prompt_tv = 2131427698;
    }

    /**
     * Layout identifiers, sorted by name, with values rising by one per line from 2130903040 at
     * activity_about_us_layout to 2130903237 at wx_pay_result, 198 entries. So, for example,
     * activity_main_layout (2130903082) is offset 42 from the first entry.
     */
    public static final class LayoutIds {

        public static final int activity_about_us_layout = 2130903040;
        public static final int activity_account_management_layout = 2130903041;
        public static final int activity_account_upgrade_layout = 2130903042;
        public static final int activity_add_address_layout = 2130903043;
        public static final int activity_address_edit_layout = 2130903044;
        public static final int activity_address_mag_layout = 2130903045;
        public static final int activity_apply_cash_detail_layout = 2130903046;
        public static final int activity_apply_cash_layout = 2130903047;
        public static final int activity_bill_address = 2130903048;
        public static final int activity_binding_alipay_layout = 2130903049;
        public static final int activity_binding_bank_layout = 2130903050;
        public static final int activity_binding_phone_layout = 2130903051;
        public static final int activity_caution_money_layout = 2130903052;
        public static final int activity_change_paw_choose_layout = 2130903053;
        public static final int activity_change_paw_old_layout = 2130903054;
        public static final int activity_change_paw_phone_layout = 2130903055;
        public static final int activity_change_phone_check_layout = 2130903056;
        public static final int activity_charge_layout = 2130903057;
        public static final int activity_client_order_layout = 2130903058;
        public static final int activity_client_search_layout = 2130903059;
        public static final int activity_confirm_order_layout = 2130903060;
        public static final int activity_contanct_email_layout = 2130903061;
        public static final int activity_current_account_choose_layout = 2130903062;
        public static final int activity_current_account_layout = 2130903063;
        public static final int activity_customer_ser_layout = 2130903064;
        public static final int activity_downloadmanage_layout = 2130903065;
        public static final int activity_feedback_layout = 2130903066;
        public static final int activity_forget_paswd_one_layout = 2130903067;
        public static final int activity_forget_paswd_two_layout = 2130903068;
        public static final int activity_goods_detail_layout = 2130903069;
        public static final int activity_goods_info_layout = 2130903070;
        public static final int activity_goods_list_layout = 2130903071;
        public static final int activity_goods_manage_layout = 2130903072;
        public static final int activity_goods_matter_layout = 2130903073;
        public static final int activity_goods_search_layout = 2130903074;
        public static final int activity_id_card_image_view = 2130903075;
        public static final int activity_image_pager = 2130903076;
        public static final int activity_image_preview = 2130903077;
        public static final int activity_initial_layout = 2130903078;
        public static final int activity_initial_no_weixin_layout = 2130903079;
        public static final int activity_invite_friends_layout = 2130903080;
        public static final int activity_login_layout = 2130903081;
        public static final int activity_main_layout = 2130903082;
        public static final int activity_message_info_layout = 2130903083;
        public static final int activity_message_list_layout = 2130903084;
        public static final int activity_mother_mall_layout = 2130903085;
        public static final int activity_my_bill_layout = 2130903086;
        public static final int activity_my_order_layout = 2130903087;
        public static final int activity_my_pay_layout = 2130903088;
        public static final int activity_my_topic_layout = 2130903089;
        public static final int activity_myclient_layout = 2130903090;
        public static final int activity_open_weishang_layout = 2130903091;
        public static final int activity_order_detail_layout = 2130903092;
        public static final int activity_pay_info = 2130903093;
        public static final int activity_pay_result = 2130903094;
        public static final int activity_per_deposit_bill_layout = 2130903095;
        public static final int activity_per_deposit_layout = 2130903096;
        public static final int activity_personal_layout = 2130903097;
        public static final int activity_purchase_mag_layout = 2130903098;
        public static final int activity_real_name_check_layout = 2130903099;
        public static final int activity_receipt_info_layout = 2130903100;
        public static final int activity_register_one_layout = 2130903101;
        public static final int activity_register_set_account_layout = 2130903102;
        public static final int activity_register_two_layout = 2130903103;
        public static final int activity_route_layout = 2130903104;
        public static final int activity_safety_manage_layout = 2130903105;
        public static final int activity_school_layout = 2130903106;
        public static final int activity_set_login_pwd_layout = 2130903107;
        public static final int activity_shop_cart = 2130903108;
        public static final int activity_shop_qrc_layout = 2130903109;
        public static final int activity_shop_setting_layout = 2130903110;
        public static final int activity_stock_order_detail_layout = 2130903111;
        public static final int activity_stock_order_layout = 2130903112;
        public static final int activity_team_member_layout = 2130903113;
        public static final int activity_title_layout = 2130903114;
        public static final int activity_webview = 2130903115;
        public static final int activity_wx_set_phone_layout = 2130903116;
        public static final int ad_img_layout = 2130903117;
        public static final int base_viewpage_fragment = 2130903118;
        public static final int bill_item = 2130903119;
        public static final int category_child_item = 2130903120;
        public static final int category_group_item = 2130903121;
        public static final int charge_pay_type_item = 2130903122;
        public static final int comm_goods_list_layout = 2130903123;
        public static final int comm_list_layout = 2130903124;
        public static final int contanct_service = 2130903125;
        public static final int content_img_layout = 2130903126;
        public static final int custom_call_image_dialog = 2130903127;
        public static final int custom_down_ok_dialog = 2130903128;
        public static final int custom_fill_in_view = 2130903129;
        public static final int custom_input_dialog = 2130903130;
        public static final int custom_progressdialog_view = 2130903131;
        public static final int custom_share_board = 2130903132;
        public static final int custom_tab_item = 2130903133;
        public static final int dialog_wait = 2130903134;
        public static final int fragment_charge_pay_result = 2130903135;
        public static final int fragment_home_layout = 2130903136;
        public static final int fragment_my_shop = 2130903137;
        public static final int fragment_myincome_layout = 2130903138;
        public static final int fragment_order_pay_result = 2130903139;
        public static final int fragment_products_layout = 2130903140;
        public static final int fragment_shop_cart = 2130903141;
        public static final int goods_detail_title_layout = 2130903142;
        public static final int goods_info_item = 2130903143;
        public static final int goods_info_item_item = 2130903144;
        public static final int goods_item_layout = 2130903145;
        public static final int header_goods_detail_layout = 2130903146;
        public static final int home_header_layout = 2130903147;
        public static final int home_menu_item = 2130903148;
        public static final int image_detail_fragment = 2130903149;
        public static final int image_preview_item = 2130903150;
        public static final int include_viewpager = 2130903151;
        public static final int item_goods_detail_img = 2130903152;
        public static final int item_gridview = 2130903153;
        public static final int item_load_more = 2130903154;
        public static final int lay_splash = 2130903155;
        public static final int layout_data_error = 2130903156;
        public static final int layout_network_err = 2130903157;
        public static final int layout_network_error2 = 2130903158;
        public static final int limit_number_edittext = 2130903159;
        public static final int matter_gridview_item = 2130903160;
        public static final int matter_gridview_item_shop_set = 2130903161;
        public static final int message_item_layout = 2130903162;
        public static final int mother_love_highest_profit_list_item = 2130903163;
        public static final int mother_mall_gridview_item = 2130903164;
        public static final int mother_mall_listview_item = 2130903165;
        public static final int myclient_item = 2130903166;
        public static final int new_custom_input_dialog = 2130903167;
        public static final int order_deatail_goods_item = 2130903168;
        public static final int order_detail_goods_list_item = 2130903169;
        public static final int order_detail_logistics_item = 2130903170;
        public static final int order_detail_price_item = 2130903171;
        public static final int order_item_layout = 2130903172;
        public static final int pcd_pop_dialog = 2130903173;
        public static final int pop_goods_property_layout = 2130903174;
        public static final int pop_menu_item = 2130903175;
        public static final int pop_more_menu_layout = 2130903176;
        public static final int product_property_layout = 2130903177;
        public static final int pull_to_refresh_header_horizontal = 2130903178;
        public static final int pull_to_refresh_header_vertical = 2130903179;
        public static final int pull_to_refresh_header_vertical_default = 2130903180;
        public static final int register_one_dialog_view = 2130903181;
        public static final int route_item = 2130903182;
        public static final int shake_umeng_socialize_scrshot_snapshot = 2130903183;
        public static final int shake_umeng_socialize_share_dlg = 2130903184;
        public static final int shopping_cart_goods_item = 2130903185;
        public static final int shopping_cart_lose_goods_layout = 2130903186;
        public static final int shopping_cart_lose_item = 2130903187;
        public static final int shopping_cart_order_item = 2130903188;
        public static final int sort_top_bar = 2130903189;
        public static final int splash_layout = 2130903190;
        public static final int stock_order_item = 2130903191;
        public static final int tag_layout = 2130903192;
        public static final int team_member_item = 2130903193;
        public static final int title_search_button = 2130903194;
        public static final int topic_empty_view = 2130903195;
        public static final int topics_item_layout = 2130903196;
        public static final int umeng_bak_at_list = 2130903197;
        public static final int umeng_bak_at_list_item = 2130903198;
        public static final int umeng_bak_platform_item_simple = 2130903199;
        public static final int umeng_bak_platform_selector_dialog = 2130903200;
        public static final int umeng_common_download_notification = 2130903201;
        public static final int umeng_socialize_actionbar = 2130903202;
        public static final int umeng_socialize_at_item = 2130903203;
        public static final int umeng_socialize_at_overlay = 2130903204;
        public static final int umeng_socialize_at_view = 2130903205;
        public static final int umeng_socialize_base_alert_dialog = 2130903206;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903207;
        public static final int umeng_socialize_bind_select_dialog = 2130903208;
        public static final int umeng_socialize_comment_content = 2130903209;
        public static final int umeng_socialize_comment_detail = 2130903210;
        public static final int umeng_socialize_comment_detail_nomap = 2130903211;
        public static final int umeng_socialize_comment_item = 2130903212;
        public static final int umeng_socialize_comment_more = 2130903213;
        public static final int umeng_socialize_comment_view = 2130903214;
        public static final int umeng_socialize_composer_header = 2130903215;
        public static final int umeng_socialize_facebook_login_activity_layout = 2130903216;
        public static final int umeng_socialize_failed_load_page = 2130903217;
        public static final int umeng_socialize_full_alert_dialog = 2130903218;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903219;
        public static final int umeng_socialize_full_curtain = 2130903220;
        public static final int umeng_socialize_oauth_dialog = 2130903221;
        public static final int umeng_socialize_post_comment = 2130903222;
        public static final int umeng_socialize_post_comment_platform = 2130903223;
        public static final int umeng_socialize_post_share = 2130903224;
        public static final int umeng_socialize_pull_to_refresh_header = 2130903225;
        public static final int umeng_socialize_shareboard_item = 2130903226;
        public static final int umeng_socialize_simple_spinner_item = 2130903227;
        public static final int umeng_socialize_titile_bar = 2130903228;
        public static final int umeng_socialize_titile_bar_comment = 2130903229;
        public static final int umeng_socialize_ucenter = 2130903230;
        public static final int umeng_socialize_ucenter_platform_item = 2130903231;
        public static final int umeng_update_dialog = 2130903232;
        public static final int view_add_address_list_item = 2130903233;
        public static final int view_admag_list_item = 2130903234;
        public static final int view_error_layout = 2130903235;
        public static final int view_num_pickertext = 2130903236;
        public static final int wx_pay_result = 2130903237;
    }

    /**
     * Holds a single raw-resource identifier, 2131099648.
     */
    public static final class RawIds {

        public static final int shake_sound = 2131099648;
    }

    /**
     * String identifiers, 808 entries spanning 2131296256
     * (com_facebook_dialogloginactivity_ok_button) to 2131297063 (UMDialog_InstallAPK). Names
     * starting with uppercase UM sort ahead of every lowercase name because Java identifiers
     * compare case by case. The numbers do not follow the name order; the com_facebook_ entries
     * hold the lowest values despite being listed mid-list.
     */
    public static final class StringIds {

        public static final int UMAppUpdate = 2131297059;
        public static final int UMBreak_Network = 2131297051;
        public static final int UMDialog_InstallAPK = 2131297063;
        public static final int UMGprsCondition = 2131297057;
        public static final int UMIgnore = 2131297061;
        public static final int UMNewVersion = 2131297053;
        public static final int UMNotNow = 2131297060;
        public static final int UMTargetSize = 2131297056;
        public static final int UMToast_IsUpdating = 2131297062;
        public static final int UMUpdateCheck = 2131297050;
        public static final int UMUpdateContent = 2131297054;
        public static final int UMUpdateNow = 2131297058;
        public static final int UMUpdateSize = 2131297055;
        public static final int UMUpdateTitle = 2131297052;
        public static final int about_current_version = 2131296790;
        public static final int about_new_version = 2131296791;
        public static final int about_title_info = 2131296788;
        public static final int about_title_update = 2131296789;
        public static final int about_update_new = 2131296792;
        public static final int action_pull_up_refresh = 2131297032;
        public static final int action_reload = 2131297033;
        public static final int add_new_address = 2131296935;
        public static final int add_new_receiver_add = 2131296958;
        public static final int add_price = 2131296583;
        public static final int add_price_edge = 2131296584;
        public static final int add_up_to_six_addresses = 2131296961;
        public static final int address_mag_title = 2131296927;
        public static final int adds_canl = 2131296951;
        public static final int adds_complete = 2131296954;
        public static final int adds_del = 2131296952;
        public static final int adds_edit = 2131296953;
        public static final int adds_save = 2131296950;
        public static final int adds_save_use = 2131296949;
        public static final int alert_dialog_cancel = 2131296695;
        public static final int alert_dialog_ok = 2131296694;
        public static final int alipay = 2131296914;
        public static final int all_num = 2131296823;
        public static final int all_orders = 2131296983;
        public static final int app_name = 2131296376;
        public static final int apply = 2131296812;
        public static final int apply_cash_info = 2131297008;
        public static final int apply_cash_num_error = 2131296968;
        public static final int apply_refund = 2131296994;
        public static final int audit_tip = 2131296485;
        public static final int bill_no_data = 2131296677;
        public static final int bill_tv = 2131296902;
        public static final int bind_phone_tip = 2131296872;
        public static final int bind_phone_title = 2131296871;
        public static final int binding = 2131296873;
        public static final int bond_content = 2131296900;
        public static final int bond_loading_tip = 2131296922;
        public static final int bond_tip = 2131296897;
        public static final int bond_tv = 2131296896;
        public static final int btn_add_goods = 2131296612;
        public static final int btn_album = 2131296627;
        public static final int btn_all_category = 2131296635;
        public static final int btn_apply_cash = 2131296597;
        public static final int btn_apply_draw = 2131296615;
        public static final int btn_bond_tv = 2131296898;
        public static final int btn_buy_goods = 2131296641;
        public static final int btn_camera = 2131296626;
        public static final int btn_change_account = 2131296596;
        public static final int btn_clear = 2131296640;
        public static final int btn_comfirm_buy_goods = 2131296642;
        public static final int btn_commit_oder = 2131296639;
        public static final int btn_complete = 2131296619;
        public static final int btn_error_level_tip = 2131296889;
        public static final int btn_fun_goods = 2131296633;
        public static final int btn_fun_school = 2131296634;
        public static final int btn_fun_shop = 2131296632;
        public static final int btn_go_pay = 2131296593;
        public static final int btn_go_recharge = 2131296594;
        public static final int btn_go_shopcart = 2131296592;
        public static final int btn_go_shopping = 2131296636;
        public static final int btn_goods_delete = 2131296620;
        public static final int btn_goods_down = 2131296621;
        public static final int btn_goods_putdown = 2131296622;
        public static final int btn_goods_putup = 2131296623;
        public static final int btn_goods_share = 2131296624;
        public static final int btn_invite_friends = 2131296616;
        public static final int btn_login = 2131296598;
        public static final int btn_login_forget_passwd = 2131296599;
        public static final int btn_logout = 2131296628;
        public static final int btn_main_fun1 = 2131296629;
        public static final int btn_main_fun2 = 2131296630;
        public static final int btn_main_fun3 = 2131296631;
        public static final int btn_my_bill = 2131296617;
        public static final int btn_my_order = 2131296618;
        public static final int btn_next_step = 2131296607;
        public static final int btn_ok = 2131296606;
        public static final int btn_open_now = 2131296891;
        public static final int btn_recharge = 2131296595;
        public static final int btn_registe = 2131296600;
        public static final int btn_save = 2131296610;
        public static final int btn_search = 2131296625;
        public static final int btn_settle_accounts = 2131296637;
        public static final int btn_shop_preview = 2131296611;
        public static final int btn_show_info = 2131296591;
        public static final int btn_three_second_register = 2131296608;
        public static final int btn_two_get_verify = 2131296613;
        public static final int btn_two_get_verify_2 = 2131296614;
        public static final int btn_wx_login = 2131296609;
        public static final int buy_time = 2131296821;
        public static final int cancel_order_success = 2131297005;
        public static final int cancel_orders = 2131296988;
        public static final int cb_auto_login = 2131296602;
        public static final int cb_remeber_name = 2131296601;
        public static final int charge_hint = 2131296912;
        public static final int charge_num = 2131296911;
        public static final int charge_title = 2131296909;
        public static final int check_award_tip = 2131296858;
        public static final int check_logistics = 2131296995;
        public static final int chk_all = 2131296638;
        public static final int choose_email_app = 2131296813;
        public static final int choose_pic = 2131296820;
        public static final int click_bind_phone = 2131296668;
        public static final int client_count = 2131297018;
        public static final int client_no_data = 2131297022;
        public static final int client_title = 2131297017;
        public static final int com_facebook_choose_friends = 2131296271;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131296256;
        public static final int com_facebook_internet_permission_error_message = 2131296274;
        public static final int com_facebook_internet_permission_error_title = 2131296273;
        public static final int com_facebook_loading = 2131296360;
        public static final int com_facebook_loginview_cancel_action = 2131296262;
        public static final int com_facebook_loginview_log_in_button = 2131296258;
        public static final int com_facebook_loginview_log_out_action = 2131296261;
        public static final int com_facebook_loginview_log_out_button = 2131296257;
        public static final int com_facebook_loginview_logged_in_as = 2131296259;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131296260;
        public static final int com_facebook_logo_content_description = 2131296263;
        public static final int com_facebook_nearby = 2131296272;
        public static final int com_facebook_picker_done_button_text = 2131296270;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131296268;
        public static final int com_facebook_placepicker_subtitle_format = 2131296267;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131296269;
        public static final int com_facebook_requesterror_password_changed = 2131296277;
        public static final int com_facebook_requesterror_permissions = 2131296279;
        public static final int com_facebook_requesterror_reconnect = 2131296278;
        public static final int com_facebook_requesterror_relogin = 2131296276;
        public static final int com_facebook_requesterror_web_login = 2131296275;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131296264;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131296265;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131296266;
        public static final int commonly_address_set_failure = 2131296964;
        public static final int complete_orders = 2131296987;
        public static final int consignee_information_list_is_empty = 2131296962;
        public static final int content_already_exist = 2131296772;
        public static final int content_send_code = 2131296769;
        public static final int copy_already = 2131296786;
        public static final int cost_tv = 2131296892;
        public static final int count_cash = 2131296808;
        public static final int count_yuan_tv = 2131297021;
        public static final int cs_tel = 2131297027;
        public static final int customer_ser_phone = 2131296973;
        public static final int customer_ser_phone_title = 2131296974;
        public static final int customer_ser_qq = 2131296975;
        public static final int customer_ser_qq_title = 2131296972;
        public static final int customer_ser_slogan = 2131296969;
        public static final int customer_ser_time = 2131296971;
        public static final int customer_ser_time_title = 2131296970;
        public static final int customer_ser_title = 2131296928;
        public static final int default_contain_freight = 2131296575;
        public static final int default_no_invoice = 2131296574;
        public static final int default_no_invoices_required_set = 2131296845;
        public static final int default_share_key = 2131296861;
        public static final int default_shop_info = 2131296825;
        public static final int default_shop_wx = 2131296826;
        public static final int default_text = 2131296389;
        public static final int delete_order = 2131296998;
        public static final int delete_order_success = 2131297004;
        public static final int desc_img_network_err = 2131297029;
        public static final int dialog_cancel = 2131296665;
        public static final int dialog_loading = 2131296754;
        public static final int dialog_msg_delete_goods = 2131296751;
        public static final int dialog_msg_down_goods = 2131296752;
        public static final int dialog_msg_up_goods = 2131296753;
        public static final int dialog_ok = 2131296651;
        public static final int dialog_title_shop_bg = 2131296750;
        public static final int dialog_title_shop_header = 2131296749;
        public static final int dialog_title_tishi = 2131296748;
        public static final int enter_receiver_address = 2131296947;
        public static final int enter_receiver_name = 2131296938;
        public static final int enter_receiver_name_error = 2131296939;
        public static final int enter_receiver_phone = 2131296941;
        public static final int enter_receiver_postcode = 2131296945;
        public static final int enter_receiver_region = 2131296943;
        public static final int error_network = 2131296697;
        public static final int error_uncaught = 2131296699;
        public static final int feed_back_commite = 2131296787;
        public static final int feed_back_email = 2131296777;
        public static final int feed_back_email_address = 2131296781;
        public static final int feed_back_kf = 2131296780;
        public static final int feed_back_null = 2131296776;
        public static final int feed_back_phone_num = 2131296784;
        public static final int feed_back_qq = 2131296778;
        public static final int feed_back_qq_num = 2131296782;
        public static final int feed_back_success = 2131296775;
        public static final int feed_back_title_one = 2131296773;
        public static final int feed_back_title_two = 2131296774;
        public static final int feed_back_vx = 2131296779;
        public static final int feed_back_vx_num = 2131296783;
        public static final int first_member = 2131296852;
        public static final int flickr_content = 2131296282;
        public static final int flickr_no_client = 2131296281;
        public static final int flickr_no_content = 2131296283;
        public static final int flickr_showword = 2131296280;
        public static final int get_info_error = 2131296486;
        public static final int goods_info_title = 2131296976;
        public static final int goods_no_data = 2131296675;
        public static final int goods_price_values = 2131296977;
        public static final int hint_choose_open_area = 2131296663;
        public static final int hint_feedback = 2131296664;
        public static final int hint_id_card_abroad = 2131296967;
        public static final int hint_input_alipay_id = 2131296660;
        public static final int hint_input_bank_id = 2131296659;
        public static final int hint_input_branch_bank = 2131296662;
        public static final int hint_input_cash_num = 2131296669;
        public static final int hint_input_client_phone_number_or_name = 2131296837;
        public static final int hint_input_email = 2131296650;
        public static final int hint_input_goods_name = 2131296838;
        public static final int hint_input_id_card = 2131296655;
        public static final int hint_input_new_psd = 2131296653;
        public static final int hint_input_old_psd = 2131296654;
        public static final int hint_input_open_bank = 2131296661;
        public static final int hint_input_order_num = 2131296836;
        public static final int hint_input_password = 2131296647;
        public static final int hint_input_password2 = 2131296648;
        public static final int hint_input_phone = 2131296646;
        public static final int hint_input_pwd = 2131296645;
        public static final int hint_input_real_name = 2131296656;
        public static final int hint_input_real_name_1 = 2131296657;
        public static final int hint_input_real_name_2 = 2131296658;
        public static final int hint_input_search_con = 2131296670;
        public static final int hint_input_sure_code = 2131296652;
        public static final int hint_input_username = 2131296643;
        public static final int hint_input_username_2 = 2131296644;
        public static final int hint_input_verify = 2131296649;
        public static final int hint_shop_wx = 2131296827;
        public static final int instal_qq = 2131296815;
        public static final int instal_wx = 2131296814;
        public static final int invite_friends = 2131296856;
        public static final int kakao_content = 2131296286;
        public static final int kakao_no_client = 2131296285;
        public static final int kakao_no_content = 2131296287;
        public static final int kakao_showword = 2131296284;
        public static final int kf_phone_num = 2131296785;
        public static final int label_about = 2131296447;
        public static final int label_about_us = 2131296451;
        public static final int label_account = 2131296449;
        public static final int label_alipay_id = 2131296499;
        public static final int label_all_goods = 2131296576;
        public static final int label_apply_account = 2131296554;
        public static final int label_apply_caution_content = 2131296488;
        public static final int label_apply_caution_head = 2131296487;
        public static final int label_apply_name = 2131296553;
        public static final int label_apply_num = 2131296552;
        public static final int label_apply_num_can = 2131296551;
        public static final int label_audit_failed = 2131296455;
        public static final int label_auditing = 2131296454;
        public static final int label_bank_id = 2131296494;
        public static final int label_binding_alipay = 2131296491;
        public static final int label_binding_alipay_tittle = 2131296498;
        public static final int label_binding_bank = 2131296490;
        public static final int label_binding_bank_tittle = 2131296492;
        public static final int label_binding_new_phone = 2131296484;
        public static final int label_branch_bank = 2131296497;
        public static final int label_cache = 2131296448;
        public static final int label_change = 2131296481;
        public static final int label_change_paw_tittle = 2131296459;
        public static final int label_change_phone = 2131296483;
        public static final int label_change_psw = 2131296470;
        public static final int label_check_sure_code = 2131296509;
        public static final int label_commission_price = 2131296588;
        public static final int label_confirm_order = 2131296559;
        public static final int label_cose_price = 2131296589;
        public static final int label_count_num = 2131296558;
        public static final int label_cur_day_order = 2131296523;
        public static final int label_cur_month_sale = 2131296521;
        public static final int label_cur_sale = 2131296533;
        public static final int label_cur_sale_ok = 2131296536;
        public static final int label_cur_sale_on = 2131296537;
        public static final int label_cur_sale_wait = 2131296535;
        public static final int label_cur_team_bounty = 2131296522;
        public static final int label_cur_teamer_count = 2131296524;
        public static final int label_current_account = 2131296444;
        public static final int label_current_account_choose_tittle = 2131296489;
        public static final int label_data_error = 2131297034;
        public static final int label_default_account = 2131296452;
        public static final int label_default_current = 2131296457;
        public static final int label_default_realname = 2131296453;
        public static final int label_default_version = 2131296458;
        public static final int label_delivery_info = 2131296587;
        public static final int label_delivery_info_default = 2131296586;
        public static final int label_email = 2131296475;
        public static final int label_feedback = 2131296446;
        public static final int label_freight = 2131296577;
        public static final int label_freight2 = 2131296578;
        public static final int label_get_sure_code = 2131296464;
        public static final int label_good_management = 2131296529;
        public static final int label_goods_ = 2131296570;
        public static final int label_goods_add = 2131296546;
        public static final int label_goods_delete = 2131296547;
        public static final int label_goods_down = 2131296545;
        public static final int label_goods_info = 2131296579;
        public static final int label_goods_price = 2131296541;
        public static final int label_goods_price_values = 2131296543;
        public static final int label_goods_profit = 2131296542;
        public static final int label_goods_up = 2131296544;
        public static final int label_guide = 2131296445;
        public static final int label_help = 2131296450;
        public static final int label_hint_add_adress = 2131296571;
        public static final int label_hint_add_id = 2131296572;
        public static final int label_id_card = 2131296478;
        public static final int label_id_photo = 2131296479;
        public static final int label_immd_pay = 2131296568;
        public static final int label_invoice = 2131296573;
        public static final int label_limit_buy_num = 2131296590;
        public static final int label_login_name = 2131296510;
        public static final int label_login_phone_number = 2131296513;
        public static final int label_login_pwd = 2131296512;
        public static final int label_login_username = 2131296511;
        public static final int label_lost_goods = 2131296580;
        public static final int label_month_sale = 2131296534;
        public static final int label_month_sale_all = 2131296538;
        public static final int label_month_sale_income = 2131296539;
        public static final int label_mother_mall = 2131296530;
        public static final int label_my_topic = 2131296526;
        public static final int label_network_error = 2131297030;
        public static final int label_old_psw_check = 2131296460;
        public static final int label_old_psw_check_title = 2131296465;
        public static final int label_open_area = 2131296496;
        public static final int label_open_bank = 2131296495;
        public static final int label_order_per_income = 2131296549;
        public static final int label_order_price = 2131296548;
        public static final int label_order_sale_income = 2131296550;
        public static final int label_passed_realname = 2131296456;
        public static final int label_pay_directions = 2131296564;
        public static final int label_pay_order_number = 2131296561;
        public static final int label_pay_order_price = 2131296562;
        public static final int label_pay_type = 2131296563;
        public static final int label_pay_type1 = 2131296565;
        public static final int label_pay_type2 = 2131296566;
        public static final int label_pay_type3 = 2131296567;
        public static final int label_per_deposit_over = 2131296569;
        public static final int label_phone_check = 2131296461;
        public static final int label_phone_num = 2131296472;
        public static final int label_phone_verify = 2131296531;
        public static final int label_please_input_email = 2131296473;
        public static final int label_price = 2131296581;
        public static final int label_real_name = 2131296477;
        public static final int label_realname = 2131296443;
        public static final int label_rebate = 2131296585;
        public static final int label_rephoto = 2131296480;
        public static final int label_safety_management = 2131296442;
        public static final int label_set_new_psw = 2131296462;
        public static final int label_set_now_password = 2131296532;
        public static final int label_set_psw = 2131296471;
        public static final int label_shop_background = 2131296519;
        public static final int label_shop_custom_bg = 2131296520;
        public static final int label_shop_icon = 2131296515;
        public static final int label_shop_info = 2131296514;
        public static final int label_shop_name = 2131296516;
        public static final int label_shop_settings = 2131296527;
        public static final int label_shop_sumary = 2131296517;
        public static final int label_shop_wx = 2131296518;
        public static final int label_suggest_topic = 2131296525;
        public static final int label_sure_code = 2131296463;
        public static final int label_team_bounty_income = 2131296540;
        public static final int label_total_price = 2131296557;
        public static final int label_update_account = 2131296441;
        public static final int label_upload = 2131296482;
        public static final int label_user_name = 2131296493;
        public static final int label_weishang_school = 2131296528;
        public static final int laebl_member_desc = 2131296560;
        public static final int less_price = 2131296582;
        public static final int level_up_info = 2131297010;
        public static final int line_content = 2131296293;
        public static final int line_no_client = 2131296292;
        public static final int line_no_content = 2131296294;
        public static final int line_showword = 2131296291;
        public static final int link_error = 2131296817;
        public static final int linkedin_content = 2131296297;
        public static final int linkedin_no_client = 2131296296;
        public static final int linkedin_showword = 2131296295;
        public static final int main_tab1 = 2131296377;
        public static final int main_tab2 = 2131296378;
        public static final int main_tab3 = 2131296379;
        public static final int main_tab4 = 2131296380;
        public static final int member_no_data = 2131296855;
        public static final int menu_add_shop = 2131296979;
        public static final int menu_delete_shop = 2131296982;
        public static final int menu_down = 2131296978;
        public static final int menu_put_down = 2131296980;
        public static final int menu_put_up = 2131296981;
        public static final int modify_receiver_add = 2131296957;
        public static final int month_apply_can = 2131296807;
        public static final int msg_already_register = 2131296708;
        public static final int msg_apply_count = 2131296733;
        public static final int msg_apply_count_tv = 2131296734;
        public static final int msg_apply_failed = 2131296744;
        public static final int msg_apply_success = 2131296743;
        public static final int msg_binding_error = 2131296713;
        public static final int msg_binding_ok = 2131296712;
        public static final int msg_change_psw_success = 2131296715;
        public static final int msg_charge_fail = 2131296760;
        public static final int msg_charge_success = 2131296757;
        public static final int msg_check_phone = 2131296722;
        public static final int msg_check_verson = 2131296673;
        public static final int msg_data_loading = 2131296685;
        public static final int msg_down_path_qrc_tv = 2131296736;
        public static final int msg_down_path_tv = 2131296735;
        public static final int msg_empty_shopcart = 2131296755;
        public static final int msg_find_psw_success = 2131296718;
        public static final int msg_forget_one_prompt = 2131296687;
        public static final int msg_get_share_url = 2131296672;
        public static final int msg_input_cash_error = 2131296556;
        public static final int msg_input_cash_null = 2131296555;
        public static final int msg_last_page = 2131296681;
        public static final int msg_limit_buy = 2131296764;
        public static final int msg_load_no_more = 2131296693;
        public static final int msg_login_error = 2131296682;
        public static final int msg_login_on_other_device = 2131296684;
        public static final int msg_logout_success = 2131296716;
        public static final int msg_map_update_failed = 2131296746;
        public static final int msg_muaijie_prompt = 2131296689;
        public static final int msg_my_client_empty = 2131297026;
        public static final int msg_network_error = 2131297031;
        public static final int msg_no_check_file = 2131296745;
        public static final int msg_no_data = 2131296674;
        public static final int msg_now_muaijie_acount = 2131296688;
        public static final int msg_null_back_id_img = 2131296726;
        public static final int msg_null_front_id_img = 2131296725;
        public static final int msg_null_id = 2131296724;
        public static final int msg_null_phone = 2131296727;
        public static final int msg_null_real_name = 2131296723;
        public static final int msg_open_error = 2131296683;
        public static final int msg_open_member_fail = 2131296761;
        public static final int msg_open_member_success = 2131296758;
        public static final int msg_password_format_error = 2131296710;
        public static final int msg_pay_fail = 2131296759;
        public static final int msg_pay_success = 2131296756;
        public static final int msg_phone_number_error = 2131296706;
        public static final int msg_pic_change_error = 2131296738;
        public static final int msg_pic_change_success = 2131296739;
        public static final int msg_pic_not_available = 2131296737;
        public static final int msg_please_click_verify_number = 2131296703;
        public static final int msg_please_input_email = 2131296720;
        public static final int msg_please_input_password = 2131296705;
        public static final int msg_please_input_phone_number = 2131296700;
        public static final int msg_please_input_real_name = 2131296721;
        public static final int msg_please_input_true_id = 2131296719;
        public static final int msg_please_input_true_verify_number = 2131296704;
        public static final int msg_please_input_username = 2131296701;
        public static final int msg_please_input_verify_number = 2131296702;
        public static final int msg_predeposit_unenable = 2131296767;
        public static final int msg_press_again_exit = 2131296692;
        public static final int msg_prompt = 2131296686;
        public static final int msg_register_error = 2131296714;
        public static final int msg_register_ok = 2131296711;
        public static final int msg_register_two_time_prompt = 2131296690;
        public static final int msg_register_two_time_prompt_2 = 2131296691;
        public static final int msg_select_pay_type = 2131296671;
        /**
         * msg_select_pay_type (2131296671) and msg_selecte_pay_typpe (2131296766) are separate
         * string ids, so each call site gets whichever spelling it names.
         */
        public static final int msg_selecte_pay_typpe = 2131296766;
        public static final int msg_set_bank_error = 2131296731;
        public static final int msg_set_bank_success = 2131296732;
        public static final int msg_set_psw_success = 2131296885;
        public static final int msg_set_real_name_error = 2131296729;
        public static final int msg_set_real_name_success = 2131296730;
        public static final int msg_set_safety_manage_email_error = 2131296728;
        public static final int msg_shop_con_error = 2131296742;
        public static final int msg_shop_name_error = 2131296741;
        public static final int msg_shop_save_success = 2131296740;
        public static final int msg_stock_not_enough = 2131296765;
        public static final int msg_updating_map = 2131296747;
        public static final int msg_username_error = 2131296709;
        public static final int msg_verify_confirm_error = 2131296707;
        public static final int my_bill_cash = 2131296921;
        public static final int my_bill_commission = 2131296919;
        public static final int my_bill_per_deposit = 2131296918;
        public static final int my_bill_team = 2131296920;
        public static final int my_client_tv = 2131297025;
        public static final int network_timeout_or_error = 2131296698;
        public static final int no_address_data = 2131296965;
        public static final int no_consignee_information = 2131296963;
        public static final int normal_no_data = 2131296678;
        public static final int not_available_tip = 2131296924;
        public static final int notice_login_msg = 2131296667;
        public static final int notice_login_title = 2131296666;
        public static final int null_apply = 2131296809;
        public static final int one_tv = 2131297020;
        public static final int open = 2131296867;
        public static final int open_member_title = 2131296910;
        public static final int open_tip_begin = 2131296893;
        public static final int open_tip_end = 2131296894;
        public static final int open_title = 2131296869;
        public static final int open_weishang = 2131296864;
        public static final int optional = 2131296868;
        public static final int order_detail_apply_error = 2131296802;
        public static final int order_detail_c1 = 2131296795;
        public static final int order_detail_c2 = 2131296796;
        public static final int order_detail_c3 = 2131296797;
        public static final int order_detail_c4 = 2131296798;
        public static final int order_detail_c5 = 2131296800;
        public static final int order_detail_c6 = 2131296801;
        public static final int order_detail_goods_type = 2131296803;
        public static final int order_detail_number = 2131297000;
        public static final int order_detail_t1 = 2131296793;
        public static final int order_detail_t2 = 2131296794;
        public static final int order_detail_t3 = 2131296799;
        public static final int order_detail_tv1 = 2131296847;
        public static final int order_detail_tv2 = 2131296848;
        public static final int order_detail_tv3 = 2131296849;
        public static final int order_detail_tv4 = 2131296850;
        public static final int order_detail_tv5 = 2131296851;
        public static final int order_down_time = 2131297003;
        public static final int order_final_price = 2131297001;
        public static final int order_no_data = 2131296676;
        public static final int order_total_text = 2131296996;
        public static final int payment_mode = 2131296913;
        public static final int pending_payment_orders = 2131296984;
        public static final int pending_receive_goods_orders = 2131296985;
        public static final int pending_remark_orders = 2131296986;
        public static final int per_deposit_charge = 2131296917;
        public static final int per_deposit_stock = 2131296916;
        public static final int per_deposit_tip = 2131296904;
        public static final int per_deposit_tv = 2131296901;
        public static final int person = 2131296853;
        public static final int personal_invoice = 2131296846;
        public static final int pice = 2131296824;
        public static final int please_binding_account = 2131296805;
        public static final int please_binding_account_enable = 2131296806;
        public static final int please_relogin = 2131296804;
        public static final int please_set_up_the_invoice = 2131296844;
        public static final int pocket_content = 2131296300;
        public static final int pocket_no_client = 2131296299;
        public static final int pocket_showword = 2131296298;
        public static final int pop_goods_detail_please_choice = 2131296762;
        public static final int preferential_for_you = 2131296997;
        public static final int price = 2131296887;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131296373;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296375;
        public static final int pull_to_refresh_from_bottom_release_label = 2131296374;
        public static final int pull_to_refresh_pull_label = 2131296301;
        public static final int pull_to_refresh_refreshing_label = 2131296303;
        public static final int pull_to_refresh_release_label = 2131296302;
        public static final int pull_to_refresh_tap_label = 2131296304;
        public static final int purchase_bill_title = 2131296926;
        public static final int purchase_mag_title = 2131296925;
        public static final int qqzone_no_img = 2131297015;
        public static final int qrc_save_btn = 2131296863;
        public static final int qrc_share_btn = 2131296862;
        public static final int rebuy_success = 2131297007;
        public static final int rebuy_text = 2131296992;
        public static final int receipt_choose = 2131296843;
        public static final int receipt_tip = 2131296842;
        public static final int receipt_title = 2131296841;
        public static final int receiver_address_detail = 2131296946;
        public static final int receiver_manage_title = 2131296956;
        public static final int receiver_name = 2131296937;
        public static final int receiver_page_title = 2131296955;
        public static final int receiver_phone = 2131296940;
        public static final int receiver_postcode = 2131296944;
        public static final int receiver_region = 2131296942;
        public static final int recharge = 2131296903;
        public static final int refund_text = 2131296993;
        public static final int resave = 2131296816;
        public static final int rmb = 2131296822;
        public static final int roll_out_dialog = 2131296923;
        public static final int route_detail = 2131297006;
        public static final int safe_hint = 2131297013;
        public static final int safe_tip = 2131297011;
        public static final int safe_title = 2131297012;
        public static final int save_error = 2131297016;
        public static final int scan_text = 2131296696;
        public static final int search_no_data = 2131296679;
        public static final int send_verify_ago = 2131296717;
        public static final int set_account_title = 2131296870;
        public static final int set_default_add = 2131296948;
        public static final int set_login_pwd = 2131296874;
        public static final int set_login_pwd_t1 = 2131296877;
        public static final int set_login_pwd_t2 = 2131296878;
        public static final int set_login_pwd_tip_begin = 2131296875;
        public static final int set_login_pwd_tip_end = 2131296876;
        public static final int set_phone_tip = 2131296880;
        public static final int set_phone_title = 2131296879;
        public static final int share_failed = 2131296840;
        public static final int share_key = 2131296857;
        public static final int share_key_btn = 2131296859;
        public static final int share_key_tip = 2131296860;
        public static final int share_key_tv = 2131296865;
        public static final int share_link_failed = 2131296966;
        public static final int splash_ad_jump = 2131297028;
        public static final int stock = 2131296888;
        public static final int stock_null_toast = 2131296763;
        public static final int sure = 2131296936;
        public static final int sure_go_login = 2131296771;
        public static final int sure_send_code = 2131296770;
        public static final int tab_highest_profit = 2131296382;
        public static final int tab_mother_favorite = 2131296381;
        public static final int tab_my_order_all = 2131296385;
        public static final int tab_my_order_cancel = 2131296388;
        public static final int tab_my_order_ok = 2131296387;
        public static final int tab_my_order_wait = 2131296386;
        public static final int tab_order_all = 2131296929;
        public static final int tab_order_cancel = 2131296934;
        public static final int tab_order_finish = 2131296933;
        public static final int tab_order_ok = 2131296932;
        public static final int tab_order_recive = 2131296931;
        public static final int tab_order_wait = 2131296930;
        public static final int tab_shelf_off = 2131296384;
        public static final int tab_shelf_on = 2131296383;
        public static final int team_member_title = 2131296854;
        public static final int team_reward_info = 2131297009;
        public static final int title_acc_mang = 2131296906;
        public static final int title_acc_update = 2131296908;
        public static final int title_apply_cash = 2131296416;
        public static final int title_apply_introduce = 2131296417;
        public static final int title_binding_alipay = 2131296415;
        public static final int title_binding_bank = 2131296414;
        public static final int title_call_serve = 2131296440;
        public static final int title_caution_money = 2131296430;
        public static final int title_change_psw = 2131296411;
        public static final int title_charge = 2131296436;
        public static final int title_client_info = 2131297024;
        public static final int title_confirm_order = 2131296434;
        public static final int title_contact_serve_time = 2131296439;
        public static final int title_contanct_email = 2131296438;
        public static final int title_cost_explain = 2131296890;
        public static final int title_current_account = 2131296413;
        public static final int title_down = 2131296419;
        public static final int title_find_back_password = 2131296400;
        public static final int title_good_manger = 2131296396;
        public static final int title_good_suggest = 2131296398;
        public static final int title_goods_info = 2131296425;
        public static final int title_goods_matter = 2131296418;
        public static final int title_high_grade = 2131296895;
        public static final int title_home = 2131296402;
        public static final int title_income_info = 2131296435;
        public static final int title_income_introduce = 2131296404;
        public static final int title_input_verify = 2131296393;
        public static final int title_login = 2131296390;
        public static final int title_message_info = 2131296422;
        public static final int title_mother_mall = 2131296397;
        public static final int title_my_bill = 2131296406;
        public static final int title_my_message = 2131296421;
        public static final int title_my_order = 2131296408;
        public static final int title_my_pay = 2131296432;
        public static final int title_my_pay_result = 2131296433;
        public static final int title_my_shop = 2131296399;
        public static final int title_my_stock_order = 2131296999;
        public static final int title_my_topic = 2131296423;
        public static final int title_myincome = 2131296403;
        public static final int title_ok = 2131296420;
        public static final int title_order_detail = 2131296428;
        public static final int title_personal = 2131296409;
        public static final int title_pre_bill = 2131296407;
        public static final int title_pre_deposit = 2131296431;
        public static final int title_qrc = 2131296907;
        public static final int title_real_name = 2131296412;
        public static final int title_reg = 2131296391;
        public static final int title_reset_pas = 2131296401;
        public static final int title_safety_manage = 2131296410;
        public static final int title_send_code = 2131296768;
        public static final int title_set_account = 2131296394;
        public static final int title_share = 2131296427;
        public static final int title_shop_setting = 2131296395;
        public static final int title_shop_show = 2131296426;
        public static final int title_stock_manager = 2131296429;
        public static final int title_team_info = 2131297023;
        public static final int title_topic_info = 2131296424;
        public static final int title_verify = 2131296392;
        public static final int title_weishang_school = 2131296405;
        public static final int to_pay = 2131296989;
        public static final int to_pay_out_of_date = 2131296990;
        public static final int to_remark = 2131296991;
        public static final int toast_choose_error = 2131296833;
        public static final int toast_choose_open_area = 2131296502;
        public static final int toast_clear_cache_success = 2131296831;
        public static final int toast_com_psw_empty = 2131296882;
        public static final int toast_email_change_success = 2131296474;
        public static final int toast_email_commit_error = 2131296476;
        public static final int toast_error_phone_num = 2131296832;
        public static final int toast_goods_error = 2131296829;
        public static final int toast_input_alipay = 2131296505;
        public static final int toast_input_bank_id = 2131296500;
        public static final int toast_input_brunch_bank = 2131296503;
        public static final int toast_input_keywords = 2131296830;
        public static final int toast_input_open_bank = 2131296501;
        public static final int toast_load_image_faile = 2131296508;
        public static final int toast_new_psw_empty = 2131296467;
        public static final int toast_new_psw_space = 2131296468;
        public static final int toast_new_psw_wrong_format = 2131296469;
        public static final int toast_nopic_error = 2131296835;
        public static final int toast_old_psw_empty = 2131296466;
        public static final int toast_photo_error = 2131296834;
        public static final int toast_psw_empty = 2131296881;
        public static final int toast_psw_space = 2131296883;
        public static final int toast_real_name_first = 2131296507;
        public static final int toast_repeat_pwd_error = 2131296884;
        public static final int toast_wrong_alipay = 2131296506;
        public static final int toast_wrong_bank_id = 2131296504;
        public static final int toast_wx_error = 2131296828;
        public static final int toolong_str = 2131296959;
        public static final int topic_no_data = 2131296680;
        public static final int total_buy_tv = 2131297019;
        public static final int tumblr_content = 2131296363;
        public static final int tumblr_no_client = 2131296362;
        public static final int tumblr_no_content = 2131296364;
        public static final int tumblr_showword = 2131296361;
        public static final int tv_cur_pwd = 2131296603;
        public static final int tv_new_pwd = 2131296604;
        public static final int tv_ok_new_pwd = 2131296605;
        public static final int umeng_common_action_cancel = 2131297040;
        public static final int umeng_common_action_continue = 2131297039;
        public static final int umeng_common_action_info_exist = 2131297036;
        public static final int umeng_common_action_pause = 2131297038;
        public static final int umeng_common_download_failed = 2131297046;
        public static final int umeng_common_download_finish = 2131297047;
        public static final int umeng_common_download_notification_prefix = 2131297041;
        public static final int umeng_common_icon = 2131297035;
        public static final int umeng_common_info_interrupt = 2131297037;
        public static final int umeng_common_network_break_alert = 2131297045;
        public static final int umeng_common_patch_finish = 2131297048;
        public static final int umeng_common_pause_notification_prefix = 2131297042;
        public static final int umeng_common_silent_download_finish = 2131297049;
        public static final int umeng_common_start_download_notification = 2131297043;
        public static final int umeng_common_start_patch_notification = 2131297044;
        public static final int umeng_example_home_btn_plus = 2131296353;
        public static final int umeng_socialize_back = 2131296308;
        public static final int umeng_socialize_cancel_btn_str = 2131296356;
        public static final int umeng_socialize_comment = 2131296306;
        public static final int umeng_socialize_comment_detail = 2131296307;
        public static final int umeng_socialize_content_hint = 2131296355;
        public static final int umeng_socialize_friends = 2131296310;
        public static final int umeng_socialize_img_des = 2131296358;
        public static final int umeng_socialize_laiwang_default_content = 2131296290;
        public static final int umeng_socialize_login = 2131296321;
        public static final int umeng_socialize_login_qq = 2131296320;
        public static final int umeng_socialize_msg_hor = 2131296316;
        public static final int umeng_socialize_msg_min = 2131296315;
        public static final int umeng_socialize_msg_sec = 2131296314;
        public static final int umeng_socialize_near_At = 2131296309;
        public static final int umeng_socialize_network_break_alert = 2131296305;
        public static final int umeng_socialize_send = 2131296311;
        public static final int umeng_socialize_send_btn_str = 2131296357;
        public static final int umeng_socialize_share = 2131296359;
        public static final int umeng_socialize_share_content = 2131296319;
        public static final int umeng_socialize_text_add_custom_platform = 2131296352;
        public static final int umeng_socialize_text_authorize = 2131296323;
        public static final int umeng_socialize_text_choose_account = 2131296322;
        public static final int umeng_socialize_text_comment_hint = 2131296327;
        public static final int umeng_socialize_text_douban_key = 2131296349;
        public static final int umeng_socialize_text_friend_list = 2131296328;
        public static final int umeng_socialize_text_laiwang_dynamic_key = 2131296289;
        public static final int umeng_socialize_text_laiwang_key = 2131296288;
        public static final int umeng_socialize_text_loading_message = 2131296343;
        public static final int umeng_socialize_text_login_fail = 2131296326;
        public static final int umeng_socialize_text_qq_key = 2131296346;
        public static final int umeng_socialize_text_qq_zone_key = 2131296347;
        public static final int umeng_socialize_text_renren_key = 2131296348;
        public static final int umeng_socialize_text_sina_key = 2131296345;
        public static final int umeng_socialize_text_tencent_key = 2131296344;
        public static final int umeng_socialize_text_tencent_no_connection = 2131296330;
        public static final int umeng_socialize_text_tencent_no_install = 2131296333;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131296331;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131296332;
        public static final int umeng_socialize_text_ucenter = 2131296325;
        public static final int umeng_socialize_text_unauthorize = 2131296324;
        public static final int umeng_socialize_text_visitor = 2131296329;
        public static final int umeng_socialize_text_waitting = 2131296334;
        public static final int umeng_socialize_text_waitting_message = 2131296342;
        public static final int umeng_socialize_text_waitting_qq = 2131296339;
        public static final int umeng_socialize_text_waitting_qzone = 2131296340;
        public static final int umeng_socialize_text_waitting_redirect = 2131296341;
        public static final int umeng_socialize_text_waitting_share = 2131296354;
        public static final int umeng_socialize_text_waitting_weixin = 2131296335;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131296336;
        public static final int umeng_socialize_text_waitting_yixin = 2131296337;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131296338;
        public static final int umeng_socialize_text_weixin_circle_key = 2131296351;
        public static final int umeng_socialize_text_weixin_key = 2131296350;
        public static final int umeng_socialize_tip_blacklist = 2131296312;
        public static final int umeng_socialize_tip_loginfailed = 2131296313;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131296317;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131296318;
        public static final int unit = 2131297002;
        public static final int upload_img = 2131296818;
        public static final int upload_img_suc = 2131296819;
        public static final int user_agreement = 2131297014;
        public static final int viewpager_indicator = 2131296839;
        public static final int vip_tv = 2131296905;
        public static final int volume = 2131296886;
        public static final int weipay = 2131296915;
        public static final int weishang_tip = 2131296866;
        public static final int whatsapp_content = 2131296367;
        public static final int whatsapp_no_client = 2131296366;
        public static final int whatsapp_no_content = 2131296368;
        public static final int whatsapp_showword = 2131296365;
        public static final int wrong_phone = 2131296960;
        public static final int ynote_content = 2131296371;
        public static final int ynote_no_client = 2131296370;
        public static final int ynote_no_content = 2131296372;
        public static final int ynote_showword = 2131296369;
        /**
         * yuan (2131296810), yuan_edge (2131296437) and yuan_s (2131296811) are three independent
         * strings; the shared prefix links them in name only.
         */
        public static final int yuan = 2131296810;
        public static final int yuan_edge = 2131296437;
        public static final int yuan_s = 2131296811;
        public static final int zhu = 2131296899;
    }

    /**
     * Style identifiers, 52 entries from 2131165184 (scrshot_dlg_style) to 2131165235
     * (RadioCheckboxTheme). The uppercase names are listed first, so the declaration order is
     * neither alphabetical across cases nor numeric.
     */
    public static final class StyleIds {

        public static final int AnimBottom = 2131165204;
        public static final int AnimationActivity = 2131165203;
        public static final int AppBaseTheme = 2131165208;
        public static final int CustomCheckboxTheme = 2131165233;
        public static final int CustomDialog = 2131165215;
        public static final int CustomProgressDialog = 2131165216;
        public static final int DT_ANIMATIONS_FADE_SCALE = 2131165213;
        public static final int DT_DIALOG_THEME_FADE = 2131165211;
        public static final int DT_DIALOG_THEME_SLIDE = 2131165212;
        public static final int DT_LAUNCH_PAGE_THEME = 2131165210;
        public static final int DT_PAGE_THEME = 2131165209;
        public static final int Dialog_Fullscreen = 2131165188;
        public static final int NobackDialog = 2131165231;
        public static final int Notitle_Fullscreen = 2131165189;
        public static final int PageIndicatorDefaults = 2131165234;
        public static final int RadioCheckboxTheme = 2131165235;
        public static final int TextAppearance_TabPageIndicator = 2131165207;
        public static final int Theme_UMDefault = 2131165199;
        public static final int Theme_UMDialog = 2131165198;
        public static final int Widget = 2131165205;
        public static final int Widget_ProgressBar = 2131165206;
        public static final int big_red_font_style = 2131165214;
        public static final int common_listview = 2131165221;
        public static final int dialog_waiting = 2131165232;
        public static final int item_bottom_linear_style = 2131165224;
        public static final int item_top_linear_style = 2131165223;
        public static final int label_one_text_style = 2131165219;
        public static final int label_two_text_style = 2131165220;
        public static final int lan_DialogWindowAnim = 2131165185;
        public static final int medium_black_font_style = 2131165227;
        public static final int medium_red_font_style = 2131165228;
        public static final int medium_white_font_style = 2131165226;
        public static final int notitleDialog = 2131165187;
        public static final int personal_linear_style = 2131165222;
        public static final int scrshot_dlg_style = 2131165184;
        public static final int small_common_font_style = 2131165229;
        public static final int small_white_font_style = 2131165230;
        public static final int snapshotDialogWindowAnim = 2131165186;
        public static final int srcoll_notic_text_style = 2131165225;
        public static final int title_bar_center_text_style = 2131165217;
        public static final int title_bar_right_text_style = 2131165218;
        public static final int umeng_socialize_action_bar_item_im = 2131165191;
        public static final int umeng_socialize_action_bar_item_tv = 2131165192;
        public static final int umeng_socialize_action_bar_itemlayout = 2131165190;
        public static final int umeng_socialize_dialog_anim_fade = 2131165196;
        public static final int umeng_socialize_dialog_animations = 2131165195;
        public static final int umeng_socialize_divider = 2131165200;
        public static final int umeng_socialize_edit_padding = 2131165202;
        public static final int umeng_socialize_list_item = 2131165201;
        public static final int umeng_socialize_popup_dialog = 2131165194;
        public static final int umeng_socialize_popup_dialog_anim = 2131165193;
        public static final int umeng_socialize_shareboard_animation = 2131165197;
    }

    /**
     * Pairs each int[] of attribute ids with int constants that give positions in that array; a
     * constant named Array_attr holds the index of attr inside Array. Each array is in ascending
     * numeric order, so the index of an attribute is its rank by value, not by name. The index
     * constants are declared alphabetically rather than by index, and unlike them the arrays are
     * not compile-time constants, so callers read the arrays from this class at run time. The
     * final modifier fixes only the array reference, not its elements. Reordering an array without
     * renumbering its constants makes every read through them fetch the wrong attribute.
     */
    public static final class StyleableIds {

        /**
         * Holds AttrIds civ_border_width, civ_border_color, civ_border_overlay and civ_fill_color
         * (2130771981 to 2130771984) in that order, which is why the four index constants below
         * run 1, 2, 0, 3 when read in name order.
         */
        public static final int[] CircleImageView = { 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010 };
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
        /**
         * Has one element, AttrIds.canLoop (2130771985), so its only valid index is
         * ConvenientBanner_canLoop = 0.
         */
        public static final int[] ConvenientBanner = { 0x7f010011 };
        public static final int ConvenientBanner_canLoop = 0;
        /**
         * Holds horizontalSpacing, verticalSpacing, orientation and debugDraw (2130771987 to
         * 2130771990). Its index constants are declared after the FlowLayout_LayoutParams group,
         * because the names sort that way, even though they index this array.
         */
        public static final int[] FlowLayout = { 0x7f010013, 0x7f010014,
                0x7f010015, 0x7f010016 };
        /**
         * A separate three-element array for layout_newLine, layout_horizontalSpacing and
         * layout_verticalSpacing (2130771991 to 2130771993). Its indices must only be used with
         * this array: FlowLayout_horizontalSpacing = 0 applied here would read 0x7f010017, which
         * is layout_newLine, not a spacing value.
         */
        public static final int[] FlowLayout_LayoutParams = { 0x7f010017,
                0x7f010018, 0x7f010019 };
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        public static final int FlowLayout_LayoutParams_layout_newLine = 0;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int FlowLayout_debugDraw = 3;
        public static final int FlowLayout_horizontalSpacing = 0;
        public static final int FlowLayout_orientation = 2;
        public static final int FlowLayout_verticalSpacing = 1;
        /**
         * Only its last element, 0x7f010012, is declared in AttrIds (dividerWidth). The three
         * lower values are not declared in this file, and their index constants carry an android_
         * prefix; since the array is sorted, those three come first and dividerWidth lands at
         * index 3.
         */
        public static final int[] HorizontalListView = { 0x010100e0,
                0x01010129, 0x010103a5, 0x7f010012 };
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        /**
         * Thirteen consecutive values, 0x7f010000 through 0x7f01000c, so each psts index equals
         * the AttrIds value minus 2130771968. For example, pstsTextAllCaps at 2130771980 gives 12,
         * the value of PagerSlidingTabStrip_pstsTextAllCaps.
         */
        public static final int[] PagerSlidingTabStrip = { 0x7f010000,
                0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b, 0x7f01000c };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 7;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsIsShowDivider = 4;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 9;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 11;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 10;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 8;
        public static final int PagerSlidingTabStrip_pstsTabTextSelectedColor = 3;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 12;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
        /**
         * Nineteen consecutive values, 0x7f01001c through 0x7f01002e, so each ptr index is the
         * AttrIds value minus 2130771996. For example, ptrDrawableTop at 2130772013 gives 17,
         * matching PullToRefresh_ptrDrawableTop. Adding an attribute inside this run would shift
         * every later index by one.
         */
        public static final int[] PullToRefresh = { 0x7f01001c, 0x7f01001d,
                0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
                0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
                0x7f01002d, 0x7f01002e };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }

    /**
     * Three array identifiers, cities, districts and provinces, with consecutive values 2131034112
     * to 2131034114 that follow their alphabetical order.
     */
    public static final class ArrayIds {

        public static final int cities = 2131034112;
        public static final int districts = 2131034113;
        public static final int provinces = 2131034114;
    }

}
