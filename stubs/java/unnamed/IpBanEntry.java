// Stand-in for the game's address ban entry (engine class not in this program): a ban on one network address, with its dates, who gave it and why.
package unnamed;

import java.util.Date;

public class IpBanEntry extends Ban<String> {
    public IpBanEntry(String address, Date startDate, String banner, Date endDate, String reason) {
        super(address, startDate, banner, endDate, reason);
    }
}
