/*
 * Supplies the six tabs of a tutorials ViewPager. For each position, getItem builds a PageSpec
 * from a topic key, a file-name array and a title array that pair by index, so titles[i] labels
 * files[i]. getPageTitle gives each tab's heading from string resources, upper-cased in the
 * default locale. Only positions 0 to 5 are handled, matching getCount. The Kotlin tab reads its
 * arrays from resources, the quiz tab generates them, the other tabs use literal arrays, and all
 * of them are rebuilt on every getItem call.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.TutorialsActivity;

import java.util.Locale;

/**
 * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public final
class TutorialsPagerAdapter extends FragmentStatePagerAdapter
{
	/**
	 * Source of the resources and strings used by both getItem and getPageTitle; set once in the
	 * constructor.
	 */
	public final TutorialsActivity activity;
	
	/**
	 * Passes the fragment manager to the state adapter, which uses it to add and remove the page
	 * fragments.
	 */
	public TutorialsPagerAdapter(TutorialsActivity activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}
	
	/**
	 * Overrides the base method that returns a Fragment, so PageSpec is a Fragment subtype; the
	 * pager calls this when it must create the page at position.
	 */
	@Override
	public PageSpec getItem(int position)
	{
		// The first PageSpec argument names the topic ("kotlin", "java", "android", "sql",
		// "android_example", "qz"). Each case builds fresh arrays, so no two pages share an array.
		switch (position) {
			case 0: {
				// The kotlinFile and kotlinName resource arrays pair by index just like the
				// literal arrays below, so they must keep the same length and order.
				String[] files = activity.getResources().getStringArray(R.array.kotlinFile);
				String[] titles = activity.getResources().getStringArray(R.array.kotlinName);
				return new PageSpec("kotlin", files, titles);
			}
			// Most Java file names put "Java " before the title, but not all: "Java History of
			// java.md" pairs with "History of Java". File names therefore cannot be derived from
			// titles.
			case 1: {
				// File names pair by index with the titles below, so both arrays hold 39
				// entries. An entry added or moved in one array must be matched in the other.
				String[] files = {
						"Java Overview.md", "Java Environment Setup.md", "Java History of java.md", "Java what is java.md",
						"Java Features of java.md", "Java Difference between JDK,JRE & JVM.md", "Java Basic Syntax.md", "Java Objects and Classes.md",

						"Java Basic Data Types.md", "Java Variable Types.md", "Java Modifier Types.md", "Java Basic Operators.md",
						"Java Loops.md", "Java Decision Making.md", "Java Numbers Class.md", "Java Character Class.md",
						"Java String Class.md", "Java Arrays.md", "Java Date and time.md", "Java Regular Expressions.md",

						"Java Methods.md", "Java Streams Files and I.md", "Java Exceptions Handling.md", "Java Inheritance.md",
						"Java Overriding.md", "Java Polymorphism.md", "Java Abstraction.md", "Java Encapsulation.md",

						"Java Interfaces.md", "Java Packages.md", "Java Data Structures.md", "Java Collections Framework.md",
						"Java Generics.md", "Java Serialization.md", "Java Networking.md", "Java Sending Email.md",
						"Java Multithreading.md", "Java Applet Basics.md", "Java Documentation Comments.md"
				};
				String[] titles = {
						"Overview", "Environment Setup", "History of Java", "What is Java", "Features of Java",
						"Difference between JDK,JRE & JVM", "Basic Syntax", "Objects and Classes", "Basic Data Types",
						"Variable Types", "Modifier Types", "Basic Operators", "Loops", "Decision Making", "Numbers Class",
						"Character Class", "String Class", "Arrays", "Date and time", "Regular Expressions", "Methods",
						"Streams Files and I/O", "Exceptions Handling", "Inheritance", "Overriding", "Polymorphism",
						"Abstraction", "Encapsulation", "Interfaces", "Packages", "Data Structures",
						"Collections Framework", "Generics", "Serialization", "Networking", "Sending Email",
						"Multithreading", "Applet Basics", "Documentation Comments"
				};
				return new PageSpec("java", files, titles);
			}
			case 2: {
				// This array and titles below are paired by index and hold 23 entries each.
				String[] files = {
						"Android Overview.md", "Android Architecture.md",
						"Android Application Components.md", "Android Hello World Example.md",
						"Android Resources Organizing.md", "Android Activities.md",
						"Android Services.md", "Android Broadcast Receivers.md",
						"Android Content Providers.md", "Android Fragments.md",
						"Android Intents and Filters.md", "Android Styles and Themes.md",
						"Android Custom Components.md", "Android UI Layouts.md",
						"Android UI Controls.md", "Android Event Handling.md",
						"Android Drag and Drop.md", "Android Notifications.md",
						"Android Location Based Services.md", "Android Sending Email.md",
						"Android Sending SMS.md", "Android Phone Calls.md",
						"Publishing Android Application.md"
				};
				String[] titles = {
						"Overview", "Architecture", "Application Components",
						"Hello World Example", "Resources Organizing", "Activities",
						"Services", "Broadcast Receivers", "Content Providers", "Fragments",
						"Intents and Filters", "Styles and Themes", "Custom Components",
						"UI Layouts", "UI Controls", "Event Handling", "Drag and Drop",
						"Notifications", "Location Based Services", "Sending Email",
						"Sending SMS", "Phone Calls", "Publishing Application"
				};
				return new PageSpec("android", files, titles);
			}
			case 3: {
				// This array and titles below are paired by index and hold 26 entries each.
				String[] files = {
						"SQLite Home.md", "SQLite Overview.md", "SQLite Installation.md", "SQLite Commands.md",
						"SQLite Syntax.md", "SQLite Data Type.md", "SQLite CREATE Database.md", "SQLite ATTACH Database.md",
						"SQLite DETACH Database.md", "SQLite CREATE Table.md", "SQLite DROP Table.md",
						"SQLite INSERT Query.md", "SQLite SELECT Query.md", "SQLite Operators.md", "SQLite Expressions.md",
						"SQLite WHERE Clause.md", "SQLite AND and OR Operators.md",
						"SQLite UPDATE Query.md", "SQLite DELETE Query.md",
						"SQLite LIKE Clause.md", "SQLite GLOB Clause.md",
						"SQLite LIMIT Clause.md", "SQLite ORDER BY Clause.md",
						"SQLite GROUP BY.md", "SQLite HAVING Clause.md",
						"SQLite DISTINCT Keyword.md"
				};
				String[] titles = {
						"Home", "Overview", "Installation", "Commands", "Syntax", "Data Type",
						"CREATE Database", "ATTACH Database", "DETACH Database", "CREATE Table", "DROP Table",
						"INSERT Query", "SELECT Query", "Operators", "Expressions", "WHERE Clause",
						"AND and OR Operators", "UPDATE Query", "DELETE Query", "LIKE Clause", "GLOB Clause",
						"LIMIT Clause", "ORDER BY Clause", "GROUP BY", "HAVING Clause", "DISTINCT Keyword"
				};
				return new PageSpec("sql", files, titles);
			}
			case 4: {
				// This array and titles below are paired by index and hold 26 entries each. File
				// names do not follow the titles' wording, so pairing relies on position alone.
				String[] files = {
						"activity-lifecycle-thread.md", "android-activity-example.md",
						"android-password-demo.md", "android-listview-demo.md",
						"android-listadapter-demo.md", "android-alert-box.md",
						"android-custom-dialog-example.md", "android-progressbar-demo.md",
						"android-gridview-example.md", "android-custom-gridview-example.md",
						"Simple-ViewFlipper-Example.md", "Gallery-Android.md",
						"android-webview-example.md", "android-quick-action-popup.md",
						"XML-Drawables.md", "android-xml-parser.md",
						"XML-SAX-Parser.md", "json-parser-example.md",
						"content-provider.md", "android-async-task.md",
						"aidl-example.md", "Animation-sample-program-in-Android.md",
						"surfaceviewanimationexample.md", "basic-parceleble-example.md",
						"android-database-example.md", "android-fragments.md"
				};
				String[] titles = {
						"Activity Lifecycle Thread", "Activity", "Password", "Listview",
						"List Adapter", "Alert Box", "Custom Dialog", "Progressbar",
						"Gridview", "Custom Gridview", "Simple ViewFlipper", "Gallery",
						"Webview", "Quick Action Popup", "XML Drawables", "XML Parser",
						"XML SAX Parser", "JSON Parser", "Content Provider", "Async Task",
						"AIDL", "Animation Sample", "Surface View Animation",
						"Basic Parceleble", "Database", "Fragments"
				};
				return new PageSpec("android_example", files, titles);
			}
			case 5: {
				// Quiz tab with 32 entries; unlike the other tabs, its files are .html pages under
				// a "qz/" prefix.
				String[] files = new String[32];
				for (int i = 0; i < 32; i++) {
					files[i] = String.valueOf(i);
				}
				String[] titles = new String[32];
				for (int i = 0; i < 32; i++) {
					titles[i] = String.valueOf(i);
				}
				
				// Entry i holds quiz number i + 1: i = 0 gives "qz/1.html" titled "Paper 1", and i
				// = 31 gives "qz/32.html" titled "Paper 32". The count 32 appears in the array
				// sizes and in each loop, so all of them must change together.
				for (int i = 0; i < 32; i++) {
					int number = i + 1;
					files[i] = "qz/" + number + ".html";
				}
				
				for (int i = 0; i < 32; i++) {
					int number = i + 1;
					titles[i] = "Paper " + number;
				}
				return new PageSpec("qz", files, titles);
			}
		}
		// Any other position throws an IllegalStateException.
		CrashReportHandler.throwIllegalState("position " + position + " is invalid for this viewpager");
		// Only satisfies the compiler; the call above throws before this line is reached.
		return null;
	}
	
	@Override
	public int getCount()
	{
		// Must match the positions handled in getItem and getPageTitle; a larger count would make
		// getItem throw for the extra position.
		return 6;
	}
	
	/**
	 * Tab headings come from string resources, independent of the topic keys in getItem, so the
	 * two must be kept in the same order by hand.
	 */
	@Override
	public CharSequence getPageTitle(int position)
	{
		// Upper-casing follows the device's default locale, so a heading can differ by locale; for
		// example, in a Turkish locale "i" becomes "İ".
		Locale locale = Locale.getDefault();
		String title;
		switch (position) {
			// Tab 0 uses R.string.kotlin, so the numbered section strings run one behind the
			// positions: position 1 shows title_section1, up to position 5 with title_section5.
			case 0: {
				title = activity.getString(R.string.kotlin);
				title = title.toUpperCase(locale);
				return title;
			}
			case 1: {
				title = activity.getString(R.string.title_section1);
				title = title.toUpperCase(locale);
				return title;
			}
			case 2: {
				title = activity.getString(R.string.title_section2);
				title = title.toUpperCase(locale);
				return title;
			}
			case 3: {
				title = activity.getString(R.string.title_section3);
				title = title.toUpperCase(locale);
				return title;
			}
			case 4: {
				title = activity.getString(R.string.title_section4);
				title = title.toUpperCase(locale);
				return title;
			}
			case 5: {
				title = activity.getString(R.string.title_section5);
				title = title.toUpperCase(locale);
				return title;
			}
		}
		// Positions outside 0 to 5 give a null title here, whereas getItem throws for them.
		return null;
	}
}
