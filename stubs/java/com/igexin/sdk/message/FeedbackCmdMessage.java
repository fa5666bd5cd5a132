// Stand-in for the Getui push SDK's FeedbackCmdMessage: the command result of a receipt (action
// 10006); the app only casts to it.
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {

    private FeedbackCmdMessage() {
    }
}
