package com.tordalin.ui.course

import com.tordalin.base.BaseViewModel

class AudioCourseViewModel : BaseViewModel()
