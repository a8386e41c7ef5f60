/*
 * Mutable record for one notification, combining a NoticeType and a MessageType with sender and
 * message names, text, avatar, a read flag and a creation time string.
 */
package io.daltador.bean.active;

import go.daltador.type.MessageType;
import go.daltador.type.NoticeType;

public class NotificationItemInfo {

    public int id;
    public NoticeType noticeType;
    public String senddisplyname;
    public String sendUsername;
    public String action;
    public String content;
    public String avatar;
    public boolean isRead;
    public String createdAt;
    public MessageType messageType;
    public String messageUsername;
    public String messageDisplyname;
    public String title;
}
