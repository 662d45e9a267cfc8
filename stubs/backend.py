#!/usr/bin/env python3
"""Stand-in for the app's web API, which can't be had here (Python 3, standard library only).

python3 stubs/backend.py [port]   (default 8080, on 127.0.0.1)
GET /posts?category=SLUG&count=N answers a JSON array of the posts in posts.json whose category is
SLUG (all posts when SLUG is empty or absent), highest id first, at most N (all when absent); each
item is {"id", "title", "date", "content"}.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

POSTS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "posts.json")


def select(category, count):
    with open(POSTS, encoding="utf-8") as f:
        posts = json.load(f)
    chosen = [p for p in posts if not category or p["category"] == category]
    chosen.sort(key=lambda p: p["id"], reverse=True)
    if count is not None:
        chosen = chosen[:count]
    return [{k: p[k] for k in ("id", "title", "date", "content")} for p in chosen]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.rstrip("/") != "/posts":
            self.send_error(404)
            return
        query = parse_qs(url.query)
        count = int(query["count"][0]) if "count" in query else None
        body = json.dumps(select(query.get("category", [""])[0], count), ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"web API stand-in on http://127.0.0.1:{port}/", flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
