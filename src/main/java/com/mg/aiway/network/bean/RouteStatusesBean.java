/*
 * Self-nested reply shape: the outer object is read through routeStatuses, and each list element
 * through name, statusStr, busy and route. busy is a boolean kept apart from the status text.
 */
package com.mg.aiway.network.bean;

import java.util.List;

/**
 * 去字幕线路状态（1081）。回包 data 的 routeStatuses 是同一结构的列表：name、statusStr、busy、route。
 */
public class RouteStatusesBean {
    private List<RouteStatusesBean> routeStatuses;
    private String name;
    private String statusStr;
    private boolean busy;
    private String route;

    public List<RouteStatusesBean> getRouteStatuses() {
        return routeStatuses;
    }

    public String getName() {
        return name;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public boolean isBusy() {
        return busy;
    }

    public String getRoute() {
        return route;
    }
}
