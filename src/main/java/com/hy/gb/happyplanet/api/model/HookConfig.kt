/*
 * Declares HookConfig, a class that holds no state of its own.
 */
package com.hy.gb.happyplanet.api.model

class HookConfig
