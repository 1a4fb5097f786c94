/*
 * Shows the home screen and wires its two buttons: one starts PlaySaxophone, the other opens a
 * colour list whose pick is kept only in the static tema.
 */
package com.elvotix.saksafon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /** The player's background: 0 keeps its layout's own, 1 to 7 pick one of PlaySaxophone's colours. */
    public static int tema;

    // In PlaySaxophone's order, so the nth choice sets tema to n.
    private static final String[] COLOURS = {"Black", "Turquoise", "Blue", "Purple", "Red", "Green", "Orange"};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.button_play_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent carries no extras, so the chosen background reaches the player only
                // through tema, which lasts only as long as the process.
                MainActivity.this.startActivity(new Intent(MainActivity.this, PlaySaxophone.class));
            }
        });
        findViewById(R.id.renk_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(MainActivity.this).setItems(COLOURS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows are 0-based, so adding 1 keeps 0 for the layout's own background;
                        // picking Blue, row 2, stores 3.
                        MainActivity.tema = which + 1;
                    }
                }).show();
            }
        });
    }
}
