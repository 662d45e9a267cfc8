package co.ronash.pushe.message.upstream;

import co.ronash.pushe.util.DataList;
import co.ronash.pushe.util.DataMap;

public class UserInfoMessageFactory {

    /**
     * A message holding the information in a one-element list under "t5".
     */
    public UserInfoMessage create(DataMap userInfo) {
        DataList info = new DataList();
        // Always a list of one element, holding this single user info.
        info.add(userInfo);
        UserInfoMessage message = new UserInfoMessage();
        message.putValue("message_id", MessageIds.generate());
        message.putValue("t5", info);
        return message;
    }
}
