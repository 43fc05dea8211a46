package com.example.imageninepalaces.nine.data

import com.example.imageninepalaces.nine.R

/**
 * 一篇英语短文: 英文/中文标题和正文, 配图是 drawable 资源 id.
 * article_id 是详情页 ("article_id" extra) 找文章用的键, 各篇不能重复.
 */
data class EnglishArticle(
    val article_id: Int,
    val image_rid: Int,
    val title_en: String,
    val title_zh: String,
    val content_en: String,
    val content_zh: String
)

/**
 * 文章列表 (ArticleActivity) 与详情页 (BasexA1ArticleDetailsActivity) 共用的文章.
 */
val basexA0ArticlesNew: List<EnglishArticle> = listOf(
    EnglishArticle(
        1,
        R.drawable.basex_a0_article_1,
        "The Morning Market",
        "清晨的集市",
        "Every Saturday my grandmother wakes up before the sun. She takes a cloth bag and walks to the market near the river. " +
                "The sellers shout the prices of fresh fish, green vegetables and warm bread. " +
                "She always buys a little more than she needs, because she likes to talk with the old baker. " +
                "When she comes home, the whole kitchen smells of spring onions and sesame.",
        "每个星期六，我的奶奶都在太阳升起之前起床。她拿上一个布袋，走到河边的集市。" +
                "摊贩们大声喊着鲜鱼、青菜和热面包的价钱。" +
                "她总是比需要的多买一点，因为她喜欢和那位老面包师聊天。" +
                "她回到家时，整个厨房都飘着葱和芝麻的香味。"
    ),
    EnglishArticle(
        2,
        R.drawable.basex_a0_article_2,
        "Learning to Ride a Bike",
        "学骑自行车",
        "When I was seven, my father taught me to ride a bike in the park. " +
                "He held the back of the seat and ran beside me. " +
                "I fell many times, and my knees were red for a week. " +
                "One evening I looked back and saw that he was far behind me. " +
                "I had been riding alone, and I did not even know it.",
        "我七岁的时候，爸爸在公园里教我骑自行车。" +
                "他扶着车座的后面，在我旁边跑。" +
                "我摔了很多次，膝盖红了一个星期。" +
                "有一天傍晚，我回头一看，发现他离我很远。" +
                "原来我一直在自己骑，我自己却一点也不知道。"
    ),
    EnglishArticle(
        3,
        R.drawable.basex_a0_article_3,
        "A Rainy Afternoon",
        "雨天的午后",
        "The rain started just after lunch and did not stop. " +
                "We could not play outside, so my brother and I built a tent from chairs and blankets. " +
                "Inside the tent we read comic books with a small torch. " +
                "Our cat joined us and fell asleep on my feet. " +
                "It was the best afternoon of the whole holiday.",
        "午饭刚过就下起了雨，而且一直没有停。" +
                "我们不能到外面玩，于是我和弟弟用椅子和毯子搭了一个帐篷。" +
                "我们在帐篷里打着小手电看漫画书。" +
                "我们的猫也钻了进来，趴在我的脚上睡着了。" +
                "那是整个假期里最美好的一个下午。"
    ),
    EnglishArticle(
        4,
        R.drawable.basex_a0_article_4,
        "Why We Need Sleep",
        "我们为什么需要睡眠",
        "Sleep is not just a time when the body does nothing. " +
                "While we sleep, the brain sorts the things we learned during the day. " +
                "Muscles repair themselves and the body grows. " +
                "People who sleep too little often feel tired, forget things and get ill more easily. " +
                "Most teenagers need about eight to ten hours of sleep every night.",
        "睡眠并不只是身体什么都不做的时间。" +
                "我们睡觉的时候，大脑会整理白天学到的东西。" +
                "肌肉会自我修复，身体也在生长。" +
                "睡得太少的人常常感到疲倦、容易忘事，也更容易生病。" +
                "大多数青少年每晚需要大约八到十个小时的睡眠。"
    ),
    EnglishArticle(
        5,
        R.drawable.basex_a0_article_5,
        "The Old Library",
        "老图书馆",
        "There is an old library at the end of our street. " +
                "Its wooden floor creaks, and the windows are tall and narrow. " +
                "The librarian knows every reader by name and remembers the books they like. " +
                "On quiet days I sit by the window and read until the lights come on outside.",
        "我们街道的尽头有一座老图书馆。" +
                "它的木地板嘎吱作响，窗户又高又窄。" +
                "图书管理员叫得出每位读者的名字，还记得他们喜欢的书。" +
                "在安静的日子里，我坐在窗边看书，一直看到外面的路灯亮起来。"
    )
)
