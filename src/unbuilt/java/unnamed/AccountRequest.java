/*
 * Holds four immutable values (version, account, session flags and sign-in account) and writes
 * them to a Parcel as numbered fields inside one object header. CREATOR is the Parcelable factory
 * used to read them back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest extends SafeParcelableBase {
	public static final Parcelable.Creator<AccountRequest> CREATOR =
		new AccountRequestCreator();

	public final int version;

	public final Account account;

	public final int sessionFlags;

	public final GoogleSignInAccount signInAccount;

	public AccountRequest(int version, Account account, int sessionFlags, GoogleSignInAccount signInAccount) {
		this.version = version;
		this.account = account;
		this.sessionFlags = sessionFlags;
		this.signInAccount = signInAccount;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The value returned here is passed to finishObjectHeader at the end, so the two calls
		// must stay paired. Field ids 1 to 4, in this order, form the parcel layout.
		int i = ScopeUtils.beginObjectHeader(dest, 20293);
		// Each int is preceded by a header with its field id and a size of 4, the byte length of
		// an int.
		ScopeUtils.writeHeader(dest, 1, 4);
		dest.writeInt(this.version);
		ScopeUtils.writeParcelable(dest, 2, this.account, flags);
		ScopeUtils.writeHeader(dest, 3, 4);
		dest.writeInt(this.sessionFlags);
		ScopeUtils.writeParcelable(dest, 4, this.signInAccount, flags);
		ScopeUtils.finishObjectHeader(dest, i);
	}
}
