// Stand-in for the Getui push SDK's SetTagCmdMessage: the command result of setting tags (action
// 10009); the app only casts to it.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    private SetTagCmdMessage() {
    }
}
