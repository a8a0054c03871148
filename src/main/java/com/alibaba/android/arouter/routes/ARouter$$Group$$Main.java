/*
 * Adds the nine activity routes of the main group to the route table passed in by ARouter. Each
 * map key keeps its mixed-case "/Main/..." form, while the path and group given to RouteMeta.build
 * are lowercase ("/main/...", "main"). Lookups go by the key, so a new entry must keep its key and
 * its path in step with the group's own spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.main.account.ResetPasswordActivity;
import com.hs.main.album.HsAlbumActivity;
import com.hs.main.feedback.HsFeedbackActivity;
import com.hs.main.feedback.HsFeedbackPhotoActivity;
import com.hs.main.home.HsNetErrorActivity;
import com.hs.main.home.MainActivity;
import com.hs.main.setting.HsAboutUsActivity;
import com.hs.main.setting.HsUserExperiencePlanActivity;
import com.hs.main.setting.HsUserSettingActivity;

import java.util.Map;

public class ARouter$$Group$$Main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are route type, target class, path, group, parameter-type map, priority -1 and
    // extra flags Integer.MIN_VALUE. key_page_index is declared as an int (ordinal 3).
    atlas.put("/Main/Main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main/activity", "main", new java.util.HashMap<String, Integer>(){{put("key_page_index", 3); }}, -1, -2147483648));
    // A null parameter map means the route declares no extras for injection. The same holds for
    // the feedback, network-error and experience-plan routes.
    atlas.put("/Main/aboutus/activity", RouteMeta.build(RouteType.ACTIVITY, HsAboutUsActivity.class, "/main/aboutus/activity", "main", null, -1, -2147483648));
    // Both ACCOUNT and PASSWORD_MODE_TYPE are declared as strings (8), even though the second name
    // reads like a mode.
    atlas.put("/Main/account/resetpassword", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/main/account/resetpassword", "main", new java.util.HashMap<String, Integer>(){{put("ACCOUNT", 8); put("PASSWORD_MODE_TYPE", 8); }}, -1, -2147483648));
    atlas.put("/Main/album/list", RouteMeta.build(RouteType.ACTIVITY, HsAlbumActivity.class, "/main/album/list", "main", new java.util.HashMap<String, Integer>(){{put("device_id", 8); put("MEDIA_PATH", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/Main/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, HsFeedbackActivity.class, "/main/feedback/activity", "main", null, -1, -2147483648));
    // IMAGE_TYPE is an int (3) and IMAGE_PATH a string (8). A caller must put the extras with
    // those types for them to match.
    atlas.put("/Main/feedback/photo/activity", RouteMeta.build(RouteType.ACTIVITY, HsFeedbackPhotoActivity.class, "/main/feedback/photo/activity", "main", new java.util.HashMap<String, Integer>(){{put("IMAGE_TYPE", 3); put("IMAGE_PATH", 8); }}, -1, -2147483648));
    atlas.put("/Main/net/error/activity", RouteMeta.build(RouteType.ACTIVITY, HsNetErrorActivity.class, "/main/net/error/activity", "main", null, -1, -2147483648));
    atlas.put("/Main/user/experience/activity", RouteMeta.build(RouteType.ACTIVITY, HsUserExperiencePlanActivity.class, "/main/user/experience/activity", "main", null, -1, -2147483648));
    // SETTING_TYPE is the settings route's only declared extra, an int.
    atlas.put("/Main/user/setting", RouteMeta.build(RouteType.ACTIVITY, HsUserSettingActivity.class, "/main/user/setting", "main", new java.util.HashMap<String, Integer>(){{put("SETTING_TYPE", 3); }}, -1, -2147483648));
  }
}
