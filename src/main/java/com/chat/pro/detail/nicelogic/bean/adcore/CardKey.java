package com.chat.pro.detail.nicelogic.bean.adcore;

import android.text.TextUtils;

import com.chat.pro.strings.StringDecoder;

/**
 * 卡片的信息索引
 */
public class CardKey {

    String name;

    int priority;

    int revision;

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o instanceof CardKey) {
            CardKey that = (CardKey) o;
            result = this.priority == that.priority && this.revision == that.revision && TextUtils.equals(this.name, that.name);
        }

        return result;
    }

    @Override
    public int hashCode() {
        return (name + StringDecoder.LookupStrings("") + priority + StringDecoder.LookupStrings("") + revision).hashCode();
    }

    @Override
    public String toString() {
        return hashCode() + StringDecoder.LookupStrings("") + name + StringDecoder.LookupStrings("") + priority + StringDecoder.LookupStrings("") + revision + StringDecoder.LookupStrings("");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }
}
