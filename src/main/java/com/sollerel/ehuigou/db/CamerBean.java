/*
 * Holds references to two ImageView widgets and one TextView widget behind plain getters and
 * setters, so a related set of views can be stored or passed around as a single object; every
 * accessor only reads or assigns its field.
 */
package com.sollerel.ehuigou.db;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class CamerBean implements Serializable {
    ImageView camerfrist;
    ImageView camerDele;
    TextView camerItem;

    public ImageView getCamerfrist() {
        return camerfrist;
    }

    public void setCamerfrist(ImageView camerfrist) {
        this.camerfrist = camerfrist;
    }

    public ImageView getCamerDele() {
        return camerDele;
    }

    public void setCamerDele(ImageView camerDele) {
        this.camerDele = camerDele;
    }

    public TextView getCamerItem() {
        return camerItem;
    }

    public void setCamerItem(TextView camerItem) {
        this.camerItem = camerItem;
    }
}
