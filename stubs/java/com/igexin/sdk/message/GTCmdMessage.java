// Stand-in for the Getui push SDK's GTCmdMessage: the result of a push command, by action code. The
// stand-in sends no commands, so none is ever made; it is the app's callback parameter type.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private int action;

    GTCmdMessage() {
    }

    public int getAction() {
        return action;
    }
}
