package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import coders.hub.android.master.activity.RunKotlinActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object payload;

    public DialogClickHandler(Object obj, int i) {
        this.actionType = i;
        this.payload = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionType) {
            case 0:
                Object obj = this.payload;
                RunKotlinActivity runKotlinActivity = (RunKotlinActivity) obj;
                int i2 = RunKotlinActivity.defaultCode;
                dialogInterface.getClass();
                ArrayList arrayList = StringUtils.examplePaths;
                arrayList.getClass();
                Object obj2 = arrayList.get(i);
                obj2.getClass();
                String str = (String) obj2;
                try {
                    InputStream open = runKotlinActivity.getAssets().open(str);
                    int available = open.available();
                    byte[] bArr = new byte[available];
                    open.read(bArr);
                    open.close();
                    String text = new String(bArr, Charsets.utf8);
                    TextView textView = runKotlinActivity.codeEditor;
                    if (textView != null) {
                        textView.setText(text);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
