// Stand-in for V5KF's V5ArticlesMessage: a message of article cards.
package com.v5kf.client.lib.entity;

import java.util.ArrayList;

public class V5ArticlesMessage extends V5Message {

    private ArrayList<V5ArticleBean> articles = new ArrayList<>();

    public void setArticles(ArrayList<V5ArticleBean> articles) {
        this.articles = articles;
    }

    @Override
    public String getDefaultContent() {
        StringBuilder content = new StringBuilder();
        for (V5ArticleBean article : articles) {
            content.append(article.getTitle()).append('\n').append(article.getUrl()).append('\n');
        }
        return content.toString().trim();
    }
}
