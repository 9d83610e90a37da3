/*
 * Runs one of three jobs chosen by kind, casting owner and payload to the types that job needs, so
 * callers must pair each kind with matching objects. Kind 2 splits a CodeEditText's text into
 * tokens, paints keywords, comments and literals, then merges runs of same-paint tokens into the
 * editor's span array. Kind 3 hides a progress view, and kind 1 turns a JSON run result into text
 * shown in a bottom sheet. Kind 2 uses the editor's highlighting and highlightPending flags so
 * that a request arriving mid-pass triggers one more pass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.utils.CodeEditText;

import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Object the job acts on: the editor for kind 2, a ListenerHolder for kinds 1 and 3.
     */
    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * Takes owner before payload, the reverse of the other constructor; cond has no effect on the
     * built object.
     */
    public TaskRunnable(int kind, Object owner, Object payload, boolean cond) {
        this.kind = kind;

        this.owner = owner;
        this.payload = payload;
    }

    public TaskRunnable(int kind, Object payload, Object owner) {
        this.kind = kind;

        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kinds other than 1, 2 and 3 match no case and return without doing anything.
        switch (kind) {
            case 2: {

                CodeEditText editor = (CodeEditText) owner;
                // Marks a pass as running; it is cleared only after the new spans are installed.
                editor.highlighting.set(true);
                String source = (String) payload;
                // Each of these characters always becomes its own one-character token.
                char[] delimiters = {'(', ')', '[', ']', '{', '}', '=', '+', '-', '/', '*', '\"', '\'', '%', '&', '|', '?', ':', ';', '<', '>', ',', '.', ' '};
                ArrayList<EditorSpan> spanList = new ArrayList<>();
                // Seed span so the first character always has a span to append to; if the text
                // starts with a delimiter it stays empty.
                spanList.add(new EditorSpan(editor, "", 0, 0));
                boolean startNewSpan = false;
                int column = 0;
                int line = 0;

                // split the text into tokens at delimiters and line breaks
                for (int index = 0; index < source.length(); index++) {
                    char c = source.charAt(index);

                    // A newline gets its own span on the next line, and the flag makes the
                    // following character open a fresh span instead of extending "\n".
                    if (c == '\n') {
                        line++;
                        spanList.add(new EditorSpan(editor, "\n", 0, line));
                        startNewSpan = true;
                        column = 0;
                    } else {
                        int delimiterIndex = 0;

                        while (true) {
                            if (delimiterIndex >= delimiters.length) {
                                // A non-delimiter opens a new span only right after a delimiter or
                                // newline; otherwise it extends the current word.
                                if (startNewSpan) {
                                    spanList.add(new EditorSpan(editor, "", column, line));
                                    startNewSpan = false;
                                }
                                break;
                            }

                            if (delimiters[delimiterIndex] == c) {
                                // For "a(b" the seed becomes "a", '(' opens its own span at column
                                // 1, and 'b' opens one at column 2, giving "a", "(", "b".
                                spanList.add(new EditorSpan(editor, "", column, line));
                                startNewSpan = true;
                                break;
                            }

                            delimiterIndex++;
                        }

                        StringBuilder sb = new StringBuilder();
                        EditorSpan lastSpan = spanList.get(spanList.size() - 1);
                        lastSpan.text = sb.append(lastSpan.text).append(c).toString();
                        // Column is the offset within the current line, so each span records where
                        // its first character sits.
                        column++;
                    }
                }

                EditorSpan[] spans = spanList
                        .toArray(new EditorSpan[spanList.size()]);

                int spanIndex = 0;
                while (spanIndex < spans.length) {
                    String nextToken = "";

                    // Looks ahead past space and newline spans, so in "foo (" the token foo still
                    // counts as coming before a parenthesis.
                    for (int nextIndex = spanIndex + 1; nextIndex < spans.length; nextIndex++) {
                        String candidate = spans[nextIndex].text;
                        if (!candidate.equals(" ") && !candidate.equals("\n")) {
                            nextToken = candidate;
                            break;
                        }
                    }

                    EditorSpan codeSpan = spans[spanIndex];
                    String token = codeSpan.text;
                    boolean beforeParen = nextToken.equals("(");
                    SyntaxRule matchedRule = null;

                    // Until the rules are loaded, every token gets the base paint.
                    if (CodeEditText.rulesLoaded.get()) {
                        for (SyntaxRule rule : CodeEditText.syntaxRules) {
                            // A rule matches only when both its word and its beforeParen flag
                            // agree, so one word can be painted differently as a call and
                            // elsewhere.
                            if (rule != null && rule.word.equals(token) && rule.beforeParen == beforeParen) {
                                matchedRule = rule;
                                break;
                            }
                        }
                    }

                    if (matchedRule != null) {
                        codeSpan.paint = matchedRule.paint;
                        codeSpan.rendered = true;
                    } else {
                        codeSpan.paint = CodeEditText.paints.get("base");
                    }
                    spanIndex++;
                }

                // quoteIndex holds the index of the opening quote, letting the loop tell the
                // opening quote from the closing one.
                int quoteIndex = -1;
                String previous = "";
                boolean inMultiComment = false;
                boolean inSingleComment = false;
                boolean inString = false;
                boolean inChar = false;
                for (int i = 0; i < spans.length; i++) {
                    EditorSpan current = spans[i];
                    String next = "";
                    if (i < spans.length - 1) {
                        next = spans[i + 1].text;
                    }

                    // A line break ends single-line comments, strings and chars, but not a
                    // multi-line comment.
                    if (current.text.equals("\n")) {
                        inSingleComment = false;
                        inString = false;
                        inChar = false;
                    } else {

                        // The string ends on the token after the closing quote, so that quote is
                        // painted too: for spans ", hi, ", ; the state closes at index 3, since 3
                        // > 0 + 1.
                        if (inString && previous.equals("\"") && i > quoteIndex + 1) {
                            inString = false;
                        }
                        if (inChar && previous.equals("'") && i > quoteIndex + 1) {
                            inChar = false;
                        }

                        if (!inMultiComment && !inSingleComment && !inString && !inChar) {
                            // Both slashes are separate spans, so a comment start is detected by
                            // pairing the current span with the next.
                            if (current.text.equals("/") && next.equals("/")) {
                                inSingleComment = true;
                            } else if (current.text.equals("/") && next.equals("*")) {
                                inMultiComment = true;
                            }
                        }
                        // A quote opens a literal only outside comments and other literals, which
                        // also keeps the closing quote from reopening one.
                        if (!inString && !inMultiComment && !inSingleComment && !inChar && current.text.equals("\"")) {
                            quoteIndex = i;
                            inString = true;
                        }
                        if (!inChar && !inMultiComment && !inSingleComment && !inString && current.text.equals("'")) {
                            quoteIndex = i;
                            inChar = true;
                        }

                        if (inSingleComment) {
                            current.paint = CodeEditText.paints.get("comment_single");
                            current.rendered = true;
                        } else if (inMultiComment) {
                            current.paint = CodeEditText.paints.get("comment_multi");
                            current.rendered = true;
                        } else if (inString) {
                            current.paint = CodeEditText.paints.get("literal_string");
                            current.rendered = true;
                        } else if (inChar) {
                            current.paint = CodeEditText.paints.get("literal_char");
                            current.rendered = true;
                        }
                        if (inMultiComment && previous.equals("*") && current.text.equals("/")) {
                            inMultiComment = false;
                        }

                        // Newline spans never update previous, so a quote just before a line break
                        // cannot close a literal on the next line.
                        previous = current.text;
                    }
                }

                ArrayList<EditorSpan> mergedList = new ArrayList<>();
                EditorSpan pending = null;
                for (EditorSpan codeSpan : spans) {
                    if (pending != null) {
                        // Paints are compared by reference; neighbours on the same line with the
                        // same paint object become one span.
                        if (pending.line == codeSpan.line && pending.paint == codeSpan.paint) {
                            pending.text = pending.text.concat(codeSpan.text);
                            continue;
                        }
                        mergedList.add(pending);
                    }
                    pending = codeSpan;

                }
                // pending is never null here because the list always holds at least the seed span.
                mergedList.add(pending);

                editor.spans = mergedList.toArray(new EditorSpan[mergedList.size()]);
                // For empty text the computed spans are discarded and the active span and line
                // cache reset.
                if (editor.getText().length() == 0) {
                    editor.spans = new EditorSpan[0];
                    editor.activeSpan = -1;
                    editor.lineCache.clear();

                }
                // postInvalidate schedules a redraw and may be called from any thread.
                editor.postInvalidate();
                editor.highlighting.set(false);
                // A highlight requested while this pass ran starts another pass on the current
                // text.
                if (editor.highlightPending.get()) {
                    // Cleared before the new pass starts, so a request made meanwhile is kept.
                    editor.highlightPending.set(false);
                    editor.highlight();

                }
                return;

            }
            case 3: {

                // Kind 3 expects a ListenerHolder whose extra field is a ProgressView.
                ListenerHolder callback = (ListenerHolder) owner;
                ((ProgressView) callback.extra).setVisibility(View.GONE);
                return;

            }
            case 1: {

                ListenerHolder callback = (ListenerHolder) owner;
                // Output is built from the program text, then any errors, then any exception.
                String output = "";
                // If the callback is gone or the activity is finishing, nothing is shown.
                if (callback != null) {
                    JSONObject result = (JSONObject) payload;
                    // Throws NullPointerException at once if payload is null.
                    result.getClass();
                    RunKotlinActivity activity = (RunKotlinActivity) callback.activity;
                    if (!activity.isFinishing()) {
                        ((ProgressView) callback.extra).setVisibility(View.GONE);
                        BottomSheetDialog dialog = new BottomSheetDialog(activity);
                        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet, null);
                        CodeEditText outputView = view.findViewById(R.id.editText_note);
                        outputView.setup();
                        try {
                            if (result.has("text")) {
                                String streams = result.getString("text");
                                // Removing the stream tags joins stdout and stderr in the order
                                // they appear.
                                output = streams.replace("<outStream>", "").replace("<errStream>", "").replace("</outStream>", "")
                                        .replace("</errStream>", "");
                            }
                            // A reply without an "errors" or "File.kt" entry lists no errors.
                            JSONObject errorsByFile = result.optJSONObject("errors");
                            JSONArray errors = errorsByFile == null ? null : errorsByFile.optJSONArray("File.kt");
                            if (errors != null && errors.length() > 0) {
                                int length = errors.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject error = errors.getJSONObject(i);
                                    JSONObject start = error.getJSONObject("interval").getJSONObject("start");
                                    int lineNumber = start.getInt("line") + 1;
                                    int ch = start.getInt("ch");
                                    output = output + "\n" + error.getString("severity") + ":(" + lineNumber + ", "
                                            + ch + ") " + error.getString("message") + "\n";
                                }
                            }
                            // Both checks are needed because getJSONObject throws when the value
                            // is JSON null.
                            if (result.has("exception") && !result.isNull("exception")) {
                                JSONObject exception = result.getJSONObject("exception");
                                output = output + "\nException: " + exception.getString("fullName") + " "
                                        + exception.getString("message") + "\n";
                            }
                            outputView.setText(output);
                        } catch (JSONException e) {
                            // A malformed entry aborts building, so setText is skipped, yet the
                            // sheet is still shown.
                            e.printStackTrace();
                        }
                        Button copyButton = view.findViewById(R.id.copy);
                        Button closeButton = view.findViewById(R.id.close);
                        // The copy listener reads from the output editor.
                        copyButton.setOnClickListener(new CopyClickListener(outputView, activity, 0));
                        // The close button gets a kind 4 dispatcher holding the dialog.
                        closeButton.setOnClickListener(new ClickDispatcher(dialog, 4));
                        // Opens with wrap-content height and a 500 ms entry animation, and can be
                        // dismissed by the user.
                        dialog.contentView(view).heightParam(ViewGroup.LayoutParams.WRAP_CONTENT).inDuration(500).cancelable(true).show();
                        // Also prints the raw JSON reply to standard output.
                        System.out.println(result);
                    }
                }
                return;
            }
        }
    }
}
