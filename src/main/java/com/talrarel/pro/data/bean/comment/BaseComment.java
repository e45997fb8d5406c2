/*
 * An empty serializable type with no fields or methods.
 */
package com.talrarel.pro.data.bean.comment;

import java.io.Serializable;

public class BaseComment implements Serializable {
}
