package com.orange.es.repository.di

import org.koin.dsl.module

import wam2.WamChannelFactory
import wam2.WamChannelMapper

val mapperModule = module {
    // Factory scope: each injection gets a new WamChannelMapper instance.
    factory<WamChannelFactory> { WamChannelMapper() }
}
