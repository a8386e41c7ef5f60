package io.daltador.eventbus;

/**
 * 刷新通知消息event
 */
public class RefreshNotificationMsgEvent {
}
