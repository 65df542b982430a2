/*
 * Reads media routes from androidx MediaRouter through reflected methods. The constructor gets the
 * router instance and looks up the route methods on the class of the first route. Each getter then
 * invokes its cached Method and turns any failure into a default value: an empty string, -1 or
 * null.
 */
package com.telvanex.voplayer;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import java.lang.reflect.Method;
import java.util.List;

class MediaRouterHelper {

  Object mediaRouter = null;
  Method getRoutesMethod = null;
  Method getPresentationDisplayIdMethod = null;
  Method getNameMethod = null;
  Method getDescriptionMethod = null;
  Method getSelectedRouteMethod = null;
  Method getDefaultRouteMethod = null;
  String category = null;

  /**
   * If a lookup fails, for example when there are no routes and get(0) throws, the Method fields
   * assigned after that point stay null. Calls that use those fields then fall into their catch
   * and return their defaults.
   */
  public MediaRouterHelper(Context context, String controlCategory){
    try {
      category = controlCategory;
      int controlCategoryMethod = MediaRouter.UNSELECT_REASON_UNKNOWN;
      Class[] arrayOfClass = new Class[1];
      arrayOfClass[0] = Context.class;
      Method getInstanceMethod = MediaRouter.class.getMethod("getInstance", arrayOfClass);
      mediaRouter = getInstanceMethod.invoke(null, context);

      Class routeClass = null;
      getRoutesMethod = mediaRouter.getClass().getMethod("getRoutes");
      routeClass = getRoutes().get(0).getClass();
      getPresentationDisplayIdMethod = routeClass.getMethod("getPresentationDisplayId");
      getNameMethod = routeClass.getMethod("getName");
      getDescriptionMethod = routeClass.getMethod("getDescription");
      getSelectedRouteMethod = mediaRouter.getClass().getMethod("getSelectedRoute", new Class[0]);
      getDefaultRouteMethod = mediaRouter.getClass().getMethod("getDefaultRoute", new Class[0]);
    } catch (Exception localException) {}
  }

  /**
   * routeIndex indexes the list that getRoutes returns at call time. An index out of range returns
   * an empty string.
   */
  public String getRouteDescription(int routeIndex){
    try {
      String typeString = (String)getDescriptionMethod.invoke(getRoutes().get(routeIndex));
      return typeString;
    }
    catch (Exception localException) {}
    return "";
  }

  public List getRoutes(){
    try {
      List routes = (List)getRoutesMethod.invoke(mediaRouter);
      return routes;
    }
    catch (Exception localException) {}
    return null;
  }

  /**
   * Unboxes the reflected Integer. -1 is returned for any failure as well.
   */
  public int getPresentationDisplayId(int routeIndex){
    try {
      int displayId = ((Integer)getPresentationDisplayIdMethod.invoke(getRoutes().get(routeIndex))).intValue();
      return displayId;
    }
    catch (Exception localException) {}
    return -1;
  }

  public String getRouteName(int routeIndex){
    try {
      String CATEGORY_REMOTE_DISPLAY = (String)getNameMethod.invoke(getRoutes().get(routeIndex));
      return CATEGORY_REMOTE_DISPLAY;
    }
    catch (Exception localException) {}
    return "";
  }

  public Object getSelectedRoute(){
    try {
      Object selectedRoute = getSelectedRouteMethod.invoke(mediaRouter);
      return selectedRoute;
    }
    catch (Exception localException) {}
    return null;
  }

  public Object getDefaultRoute(){
    try {
      Object defaultRoute = getDefaultRouteMethod.invoke(mediaRouter);
      return defaultRoute;
    }
    catch (Exception localException) {}
    return null;
  }

  /**
   * Works on a route object the caller already holds, such as one from getSelectedRoute. Returns
   * the boxed result, or null on failure.
   */
  public Object getDisplayIdOf(Object selectedRoute){
    try {
      Object displayId = getPresentationDisplayIdMethod.invoke(selectedRoute);
      return displayId;
    }
    catch (Exception localException) {}
    return null;
  }
}
