/*
 * Key for a card made of name, source and kind. equals compares all three, with names matched
 * through TextUtils.equals so two null names are equal. hashCode hashes a string built from the
 * same three fields, so equal keys hash alike.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import android.text.TextUtils;

import com.chat.pro.strings.StringDecoder;

/**
 * 卡片的信息索引
 */
public class CardKey {

    String name;

    int source;

    int kind;

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o instanceof CardKey) {
            CardKey that = (CardKey) o;
            result = this.source == that.source && this.kind == that.kind && TextUtils.equals(this.name, that.name);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // A null name is concatenated as "null", so a key with a null name still hashes without
        // throwing.
        return (name + StringDecoder.LookupStrings("") + source + StringDecoder.LookupStrings("") + kind).hashCode();
    }

    @Override
    public String toString() {
        // Includes the hash value followed by the three fields.
        return hashCode() + StringDecoder.LookupStrings("") + name + StringDecoder.LookupStrings("") + source + StringDecoder.LookupStrings("") + kind + StringDecoder.LookupStrings("");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
