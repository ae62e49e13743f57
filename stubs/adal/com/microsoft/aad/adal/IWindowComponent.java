// Stand-in for ADAL's window a sign-in page starts from (see AuthenticationContext).
package com.microsoft.aad.adal;

import android.content.Intent;

public interface IWindowComponent {

    void startActivityForResult(Intent intent, int requestCode);
}
