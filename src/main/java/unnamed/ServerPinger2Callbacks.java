/*
 * Copies broadcast statistics callbacks onto the owning pinger: the RTMP state and the amount of
 * data sent are written to its fields, and every other statistic type falls through the switch
 * unchanged.
 */
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

class ServerPinger2Callbacks implements IStatCallbacks {

    final ServerPinger2 outer;

    ServerPinger2Callbacks(ServerPinger2 pinger) {
        outer = pinger;
    }
    public void statCallback(StatType statType, long value) {
        switch (statType){
            case TTV_ST_RTMPSTATE:
                // The long value is narrowed to int before the state enum looks it up.
                outer.rtmpState = RTMPState.lookupValue((int)value);
                break;
            case TTV_ST_RTMPDATASENT:
                outer.rtmpDataSent = value;
                break;
        }
    }

}
