package unnamed;

import java.util.ArrayList;

public class FriendList {

    public static ArrayList<Friend> friends = new ArrayList<>();
    private final TextFile file = new TextFile("friends", "");

    /** Reads the friends saved in the program's data folder. */
    public FriendList() {
        friends.clear();
        if (this.file.exists()) {
            for (String name : this.file.readLines()) {
                friends.add(new Friend(name));
            }
        }
    }

    public void addFriend(String name) {
        friends.add(new Friend(name));
        this.file.write(name);
    }

    public void removeFriend(String name) {
        for (Friend friend : friends) {
            if (friend.getName().equalsIgnoreCase(name)) {
                this.file.remove(friends.indexOf(friend) + 1);
                friends.remove(friend);
                break;
            }
        }
    }

    public static boolean isFriend(String name) {
        boolean isFriend = false;

        for(Friend friend : friends) {
            if(friend.getName().equalsIgnoreCase( TextUtils.stripFormatting(name))) {
                isFriend = true;
                break;
            }
        }

        return isFriend;
    }

}
