/*
 * Gives this package an activity whose behaviour is entirely inherited from CopraActivity.
 */
package com.zalnero.empire.uc;

import com.zalnero.copra.CopraActivity;

public class EmpireActivity extends CopraActivity{

}
