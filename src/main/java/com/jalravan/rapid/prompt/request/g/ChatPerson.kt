package com.jalravan.rapid.prompt.request.g

/**
 * One chat row: person 0 is the AI, any other the user; state 0 waiting, 1 answered, -1 text only.
 */
class ChatPerson(var restore: String = "", var person: Int = 0, var state: Int = 0)
