package com.ixlevex.android.feature.cookbook.mapper
