/*
 * Carries an ad report's amount, channel info, add time and type in private fields that only the
 * constructor sets.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygAdReportParams {
    private String amount;
    private String channelinfo;
    private String add_time;
    private int type;


    public FygAdReportParams(String channelinfo, String add_time, String amount, int type) {
        this.amount = amount;
        this.channelinfo = channelinfo;
        this.add_time = add_time;
        this.type = type;
    }
}
