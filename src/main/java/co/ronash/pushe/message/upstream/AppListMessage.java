package co.ronash.pushe.message.upstream;

import co.ronash.pushe.util.DataMap;

/** Part of the installed app list, under "t6". */
public class AppListMessage extends DataMap {
}
