package fm.qingting.islands;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data binding mapper of the app module: each binding layout (R.layout name, whose root carries the
 * tag "layout/<name>_0") and the binding class in app.databinding made for it. The classes are
 * found by name, so the table lists every layout while some binding classes are still out of the
 * build; a layout whose class is missing gets no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String BINDING_PACKAGE = "app.databinding.";

    private static final Map<String, String> IMPLS = new HashMap<>();

    static {
        IMPLS.put("activity_about_us", "AboutPageBinding");
        IMPLS.put("activity_account_close", "AccountCloseTipBinding");
        IMPLS.put("activity_account_security", "AccountCloseBinding2");
        IMPLS.put("activity_album_detail", "AlbumDetailBinding");
        IMPLS.put("activity_album_push_switch", "NavBarRecyclerBinding");
        IMPLS.put("activity_area_code", "AreaCodeBindingImpl");
        IMPLS.put("activity_change_binding_phone", "ChangeBindingPhoneBindingImpl");
        IMPLS.put("activity_comment_detail", "CommentDetailBinding2");
        IMPLS.put("activity_comment_list", "DetailCommentListBinding");
        IMPLS.put("activity_feed_back", "FeedBackBinding");
        IMPLS.put("activity_import_podcaster", "ImportPodcasterBinding");
        IMPLS.put("activity_login", "ActivityLoginBindingImpl");
        IMPLS.put("activity_main", "MainActivityBinding");
        IMPLS.put("activity_mine_collection", "CollectPageBinding");
        IMPLS.put("activity_mine_listen_history", "ListWithMiniPlayerBinding");
        IMPLS.put("activity_mine_notify", "MineNotifyFragmentBindingImpl");
        IMPLS.put("activity_newer_recommend", "ProgramListBinding");
        IMPLS.put("activity_play", "PlayPanelBinding");
        IMPLS.put("activity_podcaster_claim", "ActivityPodcasterClaimBindingImpl");
        IMPLS.put("activity_program_detail", "ProgramDetailBinding2");
        IMPLS.put("activity_push_setting", "SettingBindingImpl");
        IMPLS.put("activity_search", "SearchHistoryBinding");
        IMPLS.put("activity_setting", "SettingsBinding");
        IMPLS.put("activity_share_poster", "SharePosterBinding");
        IMPLS.put("activity_splash", "ActivitySplashBindingImpl");
        IMPLS.put("activity_user_info_edit", "UserInfoEditBinding2");
        IMPLS.put("activity_user_list", "NavListPageBinding");
        IMPLS.put("activity_user_page", "UserPageBinding");
        IMPLS.put("activity_user_subscribe", "PageListBindingImpl");
        IMPLS.put("activity_web", "WebViewBinding");
        IMPLS.put("activity_welcome", "ViewPagerBinding");
        IMPLS.put("dialog_comment", "PublishCommentBinding");
        IMPLS.put("dialog_comment_more_action", "MoreOptionsBinding");
        IMPLS.put("dialog_common", "DialogBindingImpl");
        IMPLS.put("dialog_edit_program_cate", "FindProgramPickBinding");
        IMPLS.put("dialog_play_list", "PlayListBinding");
        IMPLS.put("dialog_player_setting", "SpeedTimerBinding");
        IMPLS.put("dialog_share", "DialogShareBindingImpl");
        IMPLS.put("dialog_splash", "ConfirmDialogBinding");
        IMPLS.put("dialog_time_line", "TimeLineDialogBinding");
        IMPLS.put("dialog_version", "TwoButtonDialogBinding");
        IMPLS.put("empty_sub_recommend", "UserRecommendPageBinding");
        IMPLS.put("fragment_album_web_detail", "AlbumDetailBindingImpl");
        IMPLS.put("fragment_comment_list", "CommentListBindingImpl");
        IMPLS.put("fragment_find_program", "FindProgramBinding");
        IMPLS.put("fragment_notify_reply", "PageRecyclerBinding");
        IMPLS.put("fragment_pick_program_cate_guide", "FindProgramBinding2");
        IMPLS.put("fragment_program_list_in_album_detail", "RecyclerBindingImpl");
        IMPLS.put("fragment_search_all", "SearchAllResultBinding");
        IMPLS.put("fragment_search_item", "ListRefreshBinding");
        IMPLS.put("fragment_tab_sub_program", "TabSubscribeBinding2");
        IMPLS.put("fragment_tab_sub_recommend", "FragmentTabSubRecommendBindingImpl");
        IMPLS.put("fragment_welcome", "EmptyLayoutBinding");
        IMPLS.put("include_layout_area_code", "AreaItemBinding");
        IMPLS.put("include_layout_import_podcaster_step1", "SingleActionBinding");
        IMPLS.put("include_layout_import_podcaster_step2", "LottieActionBinding");
        IMPLS.put("include_layout_import_podcaster_step3", "PodcasterCountBinding");
        IMPLS.put("include_layout_import_podcaster_step4", "EmptyViewActionBinding");
        IMPLS.put("include_layout_user_newer_recommend", "SearchUserItemBinding");
        IMPLS.put("item_album_import_podcaster", "SearchAlbumItemBinding");
        IMPLS.put("item_album_push_setting", "AlbumItemBindingImpl");
        IMPLS.put("item_album_sub_program_recently_albums", "SearchAlbumItemBinding3");
        IMPLS.put("item_album_user_subscribe", "SearchAlbumItemBinding5");
        IMPLS.put("item_area_code_country", "CountryItemBinding");
        IMPLS.put("item_area_code_index", "ItemAreaCodeIndexBindingImpl");
        IMPLS.put("item_area_code_title", "TitleTextBinding");
        IMPLS.put("item_cate", "CateItemBinding");
        IMPLS.put("item_cate_program", "ProgramCateItemBinding");
        IMPLS.put("item_cate_program_in_edit_more", "CategoryItemBinding");
        IMPLS.put("item_cate_program_in_edit_picked", "ProgramCateItemBinding2");
        IMPLS.put("item_cate_program_in_guide_view", "ProgramCateItemBinding3");
        IMPLS.put("item_comment", "CommentItemBinding");
        IMPLS.put("item_feed_back", "FeedBackItemBinding");
        IMPLS.put("item_find_program", "ProgramItemBindingImpl");
        IMPLS.put("item_main_feed_program", "FeedSubItemBinding");
        IMPLS.put("item_main_feed_recommend", "FeedItemBinding");
        IMPLS.put("item_main_feed_recommend_sub_item", "FeedSubItemBinding2");
        IMPLS.put("item_main_feed_title_time", "ItemMainFeedTitleTimeBindingImpl");
        IMPLS.put("item_notify_reply", "CommentNotifyItemBinding");
        IMPLS.put("item_notify_system", "SysMsgItemBinding");
        IMPLS.put("item_play_list_program", "PlayListItemBinding");
        IMPLS.put("item_play_setting", "ScrollItemBinding");
        IMPLS.put("item_player_setting", "SelectedToggleBinding");
        IMPLS.put("item_player_setting_time", "SelectedToggleBinding2");
        IMPLS.put("item_podcaster_in_album_detail", "PodCasterItemBinding");
        IMPLS.put("item_program_newer_recommend", "SearchProgramItemBinding2");
        IMPLS.put("item_recommend_user_page", "PlayerProgramBinding");
        IMPLS.put("item_search_album", "SearchAlbumItemBinding4");
        IMPLS.put("item_search_program", "PlayItemBinding");
        IMPLS.put("item_search_user", "SearchUserItemBinding3");
        IMPLS.put("item_sub_comment_list", "ItemSubCommentListBindingImpl");
        IMPLS.put("item_tab_cate_album", "ProgramCateItemBinding4");
        IMPLS.put("item_tab_cate_page", "ProgramListPageBinding");
        IMPLS.put("item_tab_subscribe_program", "SearchProgramItemBinding");
        IMPLS.put("item_time_line_in_dialog", "TimeNodeBinding");
        IMPLS.put("item_time_line_in_view", "TimeNodeItemBinding");
        IMPLS.put("item_title_newer_recommend", "StringItemBinding");
        IMPLS.put("layout_comment_detail_header_divider", "LinearContainerBinding");
        IMPLS.put("layout_common_list_srl", "RefreshListBinding");
        IMPLS.put("layout_detail_list_top_comment", "ProgramItemBinding");
        IMPLS.put("layout_detail_list_top_program", "ProgramItemBinding2");
        IMPLS.put("layout_empty_view_data_empty", "ImageTextItemBinding");
        IMPLS.put("layout_empty_view_data_empty_sub_program", "RecommendProgramBindingImpl");
        IMPLS.put("layout_empty_view_net_err", "ErrorViewBinding");
        IMPLS.put("layout_empty_view_service_err", "EmptyStateBinding");
        IMPLS.put("layout_empty_view_sub_login_request", "LoginTipBinding");
        IMPLS.put("layout_header_sub_program_recently_albums", "ListTitleBinding");
        IMPLS.put("layout_mini_player", "MiniPlayerBinding2");
        IMPLS.put("layout_newer_recommend_program", "NewerRecommendBinding2");
        IMPLS.put("layout_tag_in_main_feed_program", "ProgramTagBinding");
        IMPLS.put("layout_time_line_view", "TimeLineBindingImpl");
        IMPLS.put("layout_welcom_page0", "TitleBinding");
        IMPLS.put("layout_welcom_page1", "TwoTitleBinding");
        IMPLS.put("layout_welcom_page2", "TitleImageItemBinding");
        IMPLS.put("merge_layout_et_count_listen_view", "TwoTextBindingImpl");
        IMPLS.put("setting_item", "GuidelineItemBinding");
        IMPLS.put("tab_cate_fragment", "CateTabBinding");
        IMPLS.put("tab_find_fragment", "FindTabBinding");
        IMPLS.put("tab_main_fragment", "FragmentMainFeedBinding");
        IMPLS.put("tab_mine_fragment", "TabMineBinding");
        IMPLS.put("tab_subscribe_fragment", "SubscribeTabBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name = layoutName(view, layoutId);
        if (name == null) {
            return null;
        }
        checkTag(name, view.getTag());
        return newBinding(name, View.class, bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        String name = layoutName(views[0], layoutId);
        if (name == null) {
            return null;
        }
        checkTag(name, views[0].getTag());
        return newBinding(name, View[].class, bindingComponent, views);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        if (!IMPLS.containsKey(name)) {
            return 0;
        }
        try {
            return Class.forName("fm.qingting.islands.R$layout").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.is_collect: return "is_collect";
            case BR.is_love: return "is_love";
            case BR.is_sub: return "is_sub";
            case BR.checked: return "checked";
            case BR.is_push: return "is_push";
            default: return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fm.qingting.base.DataBinderMapperImpl());
        return result;
    }

    /** The layout's name when it is one of this module's binding layouts, else null. */
    private static String layoutName(View view, int layoutId) {
        try {
            Resources resources = view.getResources();
            if (!"layout".equals(resources.getResourceTypeName(layoutId))) {
                return null;
            }
            String name = resources.getResourceEntryName(layoutId);
            return IMPLS.containsKey(name) ? name : null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static void checkTag(String name, Object tag) {
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
    }

    private static ViewDataBinding newBinding(String name, Class<?> rootType, DataBindingComponent component, Object root) {
        Constructor<?> constructor;
        try {
            constructor = Class.forName(BINDING_PACKAGE + IMPLS.get(name))
                    .getConstructor(DataBindingComponent.class, rootType);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        try {
            return (ViewDataBinding) constructor.newInstance(component, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
