package com.jalverel.helpontour.presentation.legacy.modules.navigation
