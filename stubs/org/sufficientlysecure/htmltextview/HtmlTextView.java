package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Scanner;

// Stand-in for the HtmlTextView library's view: a TextView that shows HTML read from a raw
// resource, with list bullets indented by the given width.
public class HtmlTextView extends TextView {
    public float listIndentPx;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListIndentPx(float px) {
        listIndentPx = px;
    }

    // Shows the HTML of the raw resource, its images taken from imageGetter.
    public void setHtml(int rawId, Html.ImageGetter imageGetter) {
        String html;
        try (Scanner scanner = new Scanner(getResources().openRawResource(rawId), "UTF-8").useDelimiter("\\A")) {
            html = scanner.hasNext() ? scanner.next() : "";
        }
        // Parses with Android's Html and no tag handler, unlike the library's view, which handles
        // lists, code and tables itself; here bullets are only re-indented.
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (BulletSpan bullet : text.getSpans(0, text.length(), BulletSpan.class)) {
            int start = text.getSpanStart(bullet);
            int end = text.getSpanEnd(bullet);
            int flags = text.getSpanFlags(bullet);
            text.removeSpan(bullet);
            text.setSpan(new BulletSpan(Math.round(listIndentPx)), start, end, flags);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
