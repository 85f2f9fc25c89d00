/*
 * Supplies a fixed list of two tabs, built once in the constructor, plus a title decoded from a
 * character array.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class DefaultTabProvider implements TabProvider
{
    /**
     * getTabs returns this list itself, not a copy.
     */
    private final List<Tab> tabs = Lists.newArrayList();

    public DefaultTabProvider()
    {
        this.tabs.add(new PlayerListComponent());
        this.tabs.add(new SearchTab());
    }

    @Override
    public List<Tab> getTabs()
    {
        return this.tabs;
    }

    @Override
    public ChatComponent getTitle()
    {
        //解密字符串，返回目标字符串
        return new ChatComponentText2(decrypt(new char[] {},"",188));
    }

    /**
     * Shifts each char by number minus the cycling password char, e.g. 'a' with password "b" and
     * number 3 gives char 2.
     */
    private static String decrypt(char[] codes,String password,int number)
    {
        int paswordindex = 0;
        for (int i = 0; i < codes.length; i++)
        {
            codes[i] = (char) (codes[i]+number-password.charAt(paswordindex%password.length()));
            paswordindex ++;
        }
        return new String(codes);
    }
}
