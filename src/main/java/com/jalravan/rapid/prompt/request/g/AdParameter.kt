/*
 * Holds an integer condition alongside a nullable, mutable list of Ad in means.
 */
package com.jalravan.rapid.prompt.request.g

class AdParameter(var condition: Int, var means: ArrayList<Ad>?)
