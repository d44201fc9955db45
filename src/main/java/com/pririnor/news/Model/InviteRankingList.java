/*
 * Combines an Intiver summary, a PageInfo, a list of InviteFriends and a list of InviteRanking
 * rows into one Serializable object.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteRankingList implements Serializable {

    private Intiver intiver;
    private PageInfo page_info;
    /**
     * Both lists are kept as the references given to their setters and start out null, so setting
     * only one of them leaves the other null for readers to check.
     */
    private ArrayList<InviteFriends> list;
    private ArrayList<InviteRanking> rank;

    public Intiver getIntiver() {
        return intiver;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public ArrayList<InviteFriends> getList() {
        return list;
    }

    public ArrayList<InviteRanking> getRank() {
        return rank;
    }

    public void setIntiver(Intiver intiver) {
        this.intiver = intiver;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    public void setList(ArrayList<InviteFriends> list) {
        this.list = list;
    }

    public void setRank(ArrayList<InviteRanking> rank) {
        this.rank = rank;
    }
}
