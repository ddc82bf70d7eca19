package com.chat.pro.detail.nicelogic.bean.adcore;

public interface ActionListener {
    void onAction(Action action);

    void onActionWithCard(Action action, Card card);

    void onActionWithCardText(Action action, Card card, String s);
}
