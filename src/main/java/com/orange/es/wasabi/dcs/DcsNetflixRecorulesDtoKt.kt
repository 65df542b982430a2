package com.orange.es.wasabi.dcs
