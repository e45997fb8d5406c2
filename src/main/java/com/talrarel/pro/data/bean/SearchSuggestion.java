/*
 * Holds a suggestion response in three nested levels. SearchSuggestion wraps one GossipBean, which
 * has gprid, the query qry and a list of ResultsBean entries. Each entry has an int mrk and a key
 * string. All fields are private and start null or 0 until set.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestion implements Serializable {

    private GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public void setGossip(GossipBean gossip) {
        this.gossip = gossip;
    }

    public static class GossipBean implements Serializable {

        private String gprid;
        private String qry;
        /**
         * Null until setResults is called, so getResults can return null rather than an empty
         * list.
         */
        private List<ResultsBean> results;

        public String getGprid() {
            return gprid;
        }

        public void setGprid(String gprid) {
            this.gprid = gprid;
        }

        public String getQry() {
            return qry;
        }

        public void setQry(String qry) {
            this.qry = qry;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * Static nested class, so entries can be created without a GossipBean instance.
         */
        public static class ResultsBean implements Serializable {

            private int mrk;
            private String key;

            public int getMrk() {
                return mrk;
            }

            public void setMrk(int mrk) {
                this.mrk = mrk;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
