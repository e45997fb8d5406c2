/*
 * Holds the data for one share: the subject and body that the ShareTarget classes join into the
 * sent text, plus level, detail, kind and url.
 */
package com.talrarel.pro.share;

public class ShareContent {
  private String subject;
  private String body;
  private int level;
  private String detail;
  private int kind;
  private String url;


  public String getSubject() {
    return subject;
  }

  public int getLevel() {
    return level;
  }

  public String getDetail() {
    return detail;
  }

  public String getUrl() {
    return url;
  }

  public int getKind() {
    return kind;
  }

  public String getBody() {
    return body;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * Stores the number as its decimal text, so after setDetailNumber(42) getDetail returns "42". It
   * overwrites any value set through setDetail.
   */
  public void setDetailNumber(int detail) {
    this.detail = detail + "";
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }

  public void setBody(String body) {
    this.body = body;
  }
}
