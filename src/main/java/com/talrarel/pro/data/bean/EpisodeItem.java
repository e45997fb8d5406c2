/*
 * Holds four public strings: id, eps_id, eps_key and eps_state.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class EpisodeItem implements Serializable {

    public String id;
    public String eps_id;
    public String eps_key;
    public String eps_state;
}
