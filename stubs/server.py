#!/usr/bin/env python3
"""Stand-in for the app's HTTP update server (the app base): serves DIR on 127.0.0.1:PORT (GET and HEAD,
404 for missing files) and logs each request as "METHOD PATH STATUS" to LOGFILE (default stderr).
Prints the base URL on stdout once listening (PORT 0 picks a free port). Stops on SIGTERM or Ctrl-C.
Usage: stubs/server.py PORT DIR [LOGFILE]"""
import functools, signal, sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

class Handler(SimpleHTTPRequestHandler):
    def log_request(self, code="-", size="-"):
        self.server.log.write("%s %s %s\n" % (self.command, self.path, getattr(code, "value", code)))
        self.server.log.flush()

    def log_message(self, format, *args):
        pass

def main(port, folder, logfile=None):
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    server = ThreadingHTTPServer(("127.0.0.1", int(port)), functools.partial(Handler, directory=folder))
    server.log = open(logfile, "a", encoding="utf-8") if logfile else sys.stderr
    print("http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()

if __name__ == "__main__":
    main(*sys.argv[1:])
