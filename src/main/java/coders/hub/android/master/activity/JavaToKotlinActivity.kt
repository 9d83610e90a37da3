/*
 * Lets the user edit Java source, send it to a remote converter and see the Kotlin result in a
 * bottom sheet, from which it can be copied. onCreate fills the editor with a sample program and
 * wires the floating button to convertCode. It also keeps the editor at least as large as its two
 * scroll containers, and loads an interstitial unless the "remove_ads" preference is set.
 * convertCode shows the shared progress view and hides it again on each outcome, building the
 * sheet only in the success callback. Four numbered menu items act on the editor's current
 * selection through onOptionsItemSelected.
 */
package coders.hub.android.master.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import coders.hub.android.master.R
import coders.hub.android.master.utils.AppConfig
import coders.hub.android.master.utils.CodeEditText

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rey.material.app.BottomSheetDialog
import com.rey.material.widget.Button
import com.rey.material.widget.ProgressView
import com.startapp.sdk.adsbase.StartAppAd


import kotlin.math.max
import kotlin.math.min

class JavaToKotlinActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener that reads it can fire; convertCode and the menu
     * actions read its text and selection.
     */
    private lateinit var codeEditText: CodeEditText
    /**
     * Stays null when ads are turned off; only loadInterstitialAd assigns it.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Private preferences file "MySp", read here only for the "remove_ads" flag.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Dismisses the one result sheet it was built for; convertCode creates a new instance for each
     * sheet.
     */
    private class CloseSheetListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
    /**
     * Hides the keyboard and shows progress, then stops with a dialog if offline. Otherwise it
     * sends the editor text as the "text" query parameter of a GET request and handles the string
     * reply asynchronously.
     */
    private fun convertCode() {
        hideKeyboard()
        val builder = AlertDialog.Builder(this@JavaToKotlinActivity)
        findViewById<ProgressView>(R.id.progressView).visibility = View.VISIBLE
        // The progress view was made visible before this check, so the offline branch hides it
        // again before showing the dialog.
        if (!AppConfig.isNetworkAvailable(this)) {
            findViewById<ProgressView>(R.id.progressView).visibility = View.GONE
            builder.setMessage(getString(R.string.there_is_no_net))
                .setTitle(getString(R.string.no_network)).setPositiveButton(
                getString(R.string.cancel),
                DismissListener
            ).show()
            return
        }
        val code = codeEditText.text.toString()
        // Send the Java source to the online Kotlin converter
        val request = AndroidNetworking.get("https://try.kotlinlang.org/kotlinServer?type=convertToKotlin").addQueryParameter("text", code).setTag("convert").setPriority(Priority.MEDIUM).build()
        request.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // The reply can arrive after the activity has started finishing; in that case no
                // sheet is built for a window that is going away.
                if (isFinishing) return
                findViewById<ProgressView>(R.id.progressView).visibility = View.GONE
                val sheet = BottomSheetDialog(this@JavaToKotlinActivity, R.style.Material_App_BottomSheetDialog)
                val sheetView: View = LayoutInflater.from(this@JavaToKotlinActivity).inflate(R.layout.bottom_sheet, null)
                // The sheet layout reuses the editor id, but the lookup runs on sheetView, so it
                // finds the sheet's own editor rather than the activity's input.
                val outputView = sheetView.findViewById<CodeEditText>(R.id.editText_note)
                outputView.setup()
                outputView.setText(response)
                sheetView.findViewById<Button>(R.id.copy).setOnClickListener {
                    // Reads the sheet editor at click time, so any edits the user made to the
                    // converted text are what gets copied.
                    val converted = outputView.text.toString()
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", converted)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(applicationContext,getString(R.string.copied_to_clipboard),Toast.LENGTH_SHORT).show()
                }
                sheetView.findViewById<Button>(R.id.close).setOnClickListener(CloseSheetListener(sheet))
                sheet.contentView(sheetView)
                // WRAP_CONTENT lets the sheet size itself to the converted code instead of filling
                // the screen.
                sheet.heightParam(WindowManager.LayoutParams.WRAP_CONTENT)
                sheet.inDuration(500)
                sheet.cancelable(true)
                sheet.show()
                println(response)
            }

            // Only the spinner is cleared here; the input is left untouched, so the button can be
            // pressed again.
            override fun onError(anError: ANError) {
                println(anError.toString())
                findViewById<ProgressView>(R.id.progressView).visibility = View.GONE
            }
        })
    }

    /**
     * Holds no state, so one object serves every offline dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * currentFocus is null when no view holds focus; then there is no window token to pass and
     * nothing is done.
     */
    private fun hideKeyboard() {
        if (currentFocus != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    private fun loadInterstitialAd() {
        // A missing preference reads as false, so ads load unless the flag was stored as true.
        if (!prefs.getBoolean("remove_ads", false)) {
            interstitialAd = MaxInterstitialAd(AppConfig.getInterstitialAdUnitId(), this)
            val listener: MaxAdListener = object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    // The ad is shown as soon as loading finishes rather than at a later point in
                    // the screen's use.
                    interstitialAd!!.showAd()
                }


                // When this ad unit fails to load, an ad from the second provider is shown in its
                // place.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    StartAppAd.showAd(this@JavaToKotlinActivity)
                }


                override fun onAdDisplayed(ad: MaxAd) {
                }

                override fun onAdHidden(ad: MaxAd) {
                }

                override fun onAdClicked(ad: MaxAd) {
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                }

            }
            // The listener is attached before loadAd so that the loaded or failed callback cannot
            // be missed.
            interstitialAd!!.setListener(listener)
            interstitialAd!!.loadAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_java_to_kotlin)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        codeEditText = findViewById(R.id.editText_note)
        codeEditText.setup()
        prefs = getSharedPreferences("MySp",Context.MODE_PRIVATE)
        codeEditText.setText("public class Example {\n" +
                "    public static void main(String[] args) {\n" +
                "        System.out.println(\"Hello, World!\");\n" +
                "    }\n" +
                "}")
        findViewById<FloatingActionButton>(R.id.fabRun).setOnClickListener { convertCode() }
        // Runs on every layout pass. The minimum is the scroller's height less padding_20; for
        // example, a 1200 px scroller with 40 px padding gives 1160 px, so short code still fills
        // the visible area.
        findViewById<ScrollView>(R.id.code_scroller).viewTreeObserver.addOnGlobalLayoutListener {
            val minHeight = findViewById<ScrollView>(
                R.id.code_scroller).height - resources.getDimensionPixelSize(
                R.dimen.padding_20
            )
            // Setting the minimum lays the editor out again, so an unchanged one is left alone.
            if (codeEditText.minHeight != minHeight) codeEditText.minHeight = minHeight
        }
        // Same rule for width, keeping the editor at least as wide as the horizontal scroller
        // minus the padding.
        findViewById<HorizontalScrollView>(R.id.code_scroller_x).viewTreeObserver.addOnGlobalLayoutListener {
            val minWidth = findViewById<HorizontalScrollView>(
                R.id.code_scroller_x).width - resources.getDimensionPixelSize(
                R.dimen.padding_20
            )
            if (codeEditText.minWidth != minWidth) codeEditText.minWidth = minWidth
        }
        loadInterstitialAd()
    }


    /**
     * Item ids 1 to 4 are the ones matched in onOptionsItemSelected; the fourth argument sets
     * their order in the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 1, getString(R.string.select_all))
        menu.add(0,2,2,getString(R.string.cut))
        menu.add(0,3,3,getString(R.string.copy))
        menu.add(0,4,4,getString(R.string.paste))
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interstitial exists only when ads were enabled in onCreate, hence the safe call.
        interstitialAd?.destroy()
    }

    /**
     * Even handled items fall through to the superclass call, whose result is what gets returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            1 -> {
                // On empty text there is nothing to select, so the call is skipped.
                if (codeEditText.text.toString().isNotEmpty()) {
                    codeEditText.selectAll()
                }
            }
            2 -> {
                // The selection start can exceed the end when the user selected backwards, so both
                // branches slice from the smaller index to the larger. With start 10 and end 4 it
                // takes subSequence(4, 10); with no selection both are equal and the slice is
                // empty.
                val cutText = if (codeEditText.selectionEnd > codeEditText.selectionStart) {
                    codeEditText.text!!.subSequence(codeEditText.selectionStart, codeEditText.selectionEnd).toString()
                } else codeEditText.text!!.subSequence(codeEditText.selectionEnd, codeEditText.selectionStart).toString()
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", cutText)
                clipboard.setPrimaryClip(clip)
                // Deletes the same min-to-max range that was just copied, so the removed text is
                // exactly what went to the clipboard.
                codeEditText.text!!.replace(min(codeEditText.selectionStart, codeEditText.selectionEnd), max(codeEditText.selectionStart, codeEditText.selectionEnd),"", 0,0)
            }
            3 -> {
                val copyText = if (codeEditText.selectionEnd > codeEditText.selectionStart) {
                    codeEditText.text!!.subSequence(codeEditText.selectionStart, codeEditText.selectionEnd).toString()
                } else codeEditText.text!!.subSequence(codeEditText.selectionEnd, codeEditText.selectionStart).toString()
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", copyText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(applicationContext,getString(R.string.copied_to_clipboard),Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard.hasPrimaryClip()){
                    // Only the first item of the clip is used; coerceToText turns non-text items,
                    // such as URIs, into text.
                    val pasteItem = clipboard.primaryClip!!.getItemAt(0)
                    val pasteText = pasteItem.coerceToText(applicationContext).toString()
                    // The pasted text replaces the selection, or is inserted at the cursor when
                    // start equals end.
                    codeEditText.text!!.replace(min(codeEditText.selectionStart, codeEditText.selectionEnd), max(codeEditText.selectionStart, codeEditText.selectionEnd), pasteText, 0, pasteText.length)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
