/*
 * Empty view model for the change-phone page; all its behaviour comes from BaseViewModel.
 */
package com.tordalin.ui.phone

import com.tordalin.base.BaseViewModel

class ChangePhoneViewModel : BaseViewModel()
