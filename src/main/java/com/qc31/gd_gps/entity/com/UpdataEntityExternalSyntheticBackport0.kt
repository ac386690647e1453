package com.qc31.gd_gps.entity.com
