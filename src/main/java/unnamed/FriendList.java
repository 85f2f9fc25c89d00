package unnamed;

import java.util.ArrayList;

public class FriendList {

    public static ArrayList<Friend> friends = new ArrayList<>();

    public void addFriend(String name) {
        friends.add(new Friend(name));
    }

    public void removeFriend(String name) {
        for (Friend friend : friends) {
            if (friend.getName().equalsIgnoreCase(name)) {
                friends.remove(friend);
                break;
            }
        }
    }

    public static boolean isFriend(String name) {
        boolean isFriend = false;

        for(Friend friend : friends) {
            if(friend.getName().equalsIgnoreCase( NameUtils.cleanName(name))) {
                isFriend = true;
                break;
            }
        }

        return isFriend;
    }

}
