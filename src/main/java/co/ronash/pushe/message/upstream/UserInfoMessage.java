package co.ronash.pushe.message.upstream;

import co.ronash.pushe.util.DataMap;

/** The user information, under "t5". */
public class UserInfoMessage extends DataMap {
}
